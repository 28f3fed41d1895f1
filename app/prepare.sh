#!/usr/bin/env bash
# Before compiling: lays out the sources that compile (src/main/java less ../not-compiling.txt) as links under
# target/generated-sources/farm. (The resources are linked by ../aars/resources.sh.)
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
top=$(dirname "$app")
target="$app/target"
farm="$target/generated-sources/farm"

rm -rf "$farm"; mkdir -p "$farm"
grep -vE '^\s*(#|$)' "$top/not-compiling.txt" | sed 's/\s.*//' | sort -u > "$target/left-out.txt" || true
(cd "$top/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./|src/main/java/|' | sort) \
  | comm -23 - "$target/left-out.txt" | while read -r f; do
    rel=${f#src/main/java/}
    mkdir -p "$farm/$(dirname "$rel")"
    ln -s "$top/$f" "$farm/$rel"
  done
