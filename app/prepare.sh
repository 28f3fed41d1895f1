#!/usr/bin/env bash
# Before compiling: lays out the sources that compile (src/main/java less ../not-compiling.txt) as links under
# target/generated-sources/farm, and the stand-ins of ../stubs (less the backend module) under .../stubs.
# (The resources are linked by ../aars/resources.sh.)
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

# The stand-ins in ../stubs, less the backend stand-in (its own module, a test dependency)
stubs="$target/generated-sources/stubs"
rm -rf "$stubs"; mkdir -p "$stubs"
(cd "$top/stubs" && find . -path ./backend -prune -o -type f \( -name '*.kt' -o -name '*.java' \) -print) | while read -r f; do
  mkdir -p "$stubs/$(dirname "$f")"
  ln -s "$top/stubs/$f" "$stubs/$f"
done
