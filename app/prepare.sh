#!/usr/bin/env bash
# Before compiling: lays out the sources that compile (src/main/java less ../not-compiling.txt) as links under
# target/generated-sources/farm, and links src/main/res with the AARs' res through Debian's aapt2 into the R classes
# (compiled into target/classes) and the resource apk that Robolectric loads (test_config.properties).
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

# Resources
framework=/usr/share/android-framework-res/framework-res.apk
res="$target/res"; aars="$top/aars/target/aar"
rm -rf "$res" "$target/r-src"; mkdir -p "$res/libs" "$target/r-src" "$target/classes"
aapt package -f -x -M "$app/lstar/AndroidManifest.xml" -S "$app/lstar/res" -I "$framework" -F "$res/lstar.apk"
libs=() packages=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  case "$name" in support-*|appcompat-v7-*|design-*|recyclerview-v7-*|animated-vector-drawable-*|transition-27*|runtime-1.0.3) continue;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  aapt2 compile --dir "$d/res" -o "$res/libs/$name.zip"
  libs+=(-R "$res/libs/$name.zip")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt2 compile --dir "$top/src/main/res" -o "$res/app.zip"
extra=($(printf "%s\n" pl.lanvovio.dietandtraining app app.generated core debug res resources "${packages[@]}" | sort -u))
assets=(); [ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt2 link -I "$framework" -I "$res/lstar.apk" --manifest "$top/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${libs[@]}" -R "$res/app.zip" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" --java "$target/r-src" -o "$res/resources.ap_"
find "$target/r-src" -name R.java > "$res/r-sources.txt"
javac -nowarn -J-Xmx4g --release 17 -d "$target/classes" @"$res/r-sources.txt"
mkdir -p "$target/test-classes/com/android/tools"
echo "android_resource_apk=$res/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
