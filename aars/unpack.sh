#!/usr/bin/env bash
# Unpacks each fetched AAR to target/aar/NAME and merges its classes.jar and libs/*.jar into target/classes.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p aar classes
for f in aar-files/*.aar; do
  name=$(basename "$f" .aar)
  [ -d "aar/$name" ] && [ "aar/$name" -nt "$f" ] && continue
  rm -rf "aar/$name"; mkdir -p "aar/$name"
  unzip -q -o "$f" -d "aar/$name"
  for j in "aar/$name/classes.jar" aar/"$name"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d classes || true
  done
done
