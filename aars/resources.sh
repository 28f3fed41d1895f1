#!/usr/bin/env bash
# Links src/main/res with the AARs' res through Debian's aapt2 into the R classes of every package the code and the
# libraries read (compiled into this module's target/classes, so they are on the app's class path) and the resource
# apk that Robolectric loads (named by com/android/tools/test_config.properties, also in target/classes).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
top=$(dirname "$here")
target="$here/target"
framework=/usr/share/android-framework-res/framework-res.apk
res="$target/res"; aars="$target/aar"
rm -rf "$res" "$target/r-src"; mkdir -p "$res/libs" "$target/r-src" "$target/classes"
aapt package -f -x -M "$here/lstar/AndroidManifest.xml" -S "$here/lstar/res" -I "$framework" -F "$res/lstar.apk"
libs=() packages=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # The support library's res clash with androidx's, which hold the same names: its R classes take those.
  case "$name" in com.android.support.*|android.arch.*)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); continue;; esac
  aapt2 compile --dir "$d/res" -o "$res/libs/$name.zip"
  libs+=(-R "$res/libs/$name.zip")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt2 compile --dir "$top/src/main/res" -o "$res/app.zip"
extra=($(printf "%s\n" pl.lanvovio.dietandtraining app app.generated core debug res resources "${packages[@]}" | sort -u))
assets=(); [ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
# A working tree keeps its ids between links (target/ids.txt), so a resource added later moves no other's id.
ids="$target/ids.txt"; stable=(); [ -f "$ids" ] && stable=(--stable-ids "$ids")
aapt2 link -I "$framework" -I "$res/lstar.apk" --manifest "$top/src/main/AndroidManifest.xml" \
  "${stable[@]}" --emit-ids "$ids" --auto-add-overlay "${libs[@]}" -R "$res/app.zip" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" --java "$target/r-src" -o "$res/resources.ap_"
python3 "$here/support-r.py" "$target/r-src" "$aars"
find "$target/r-src" -name R.java > "$res/r-sources.txt"
javac -nowarn -J-Xmx4g --release 17 -d "$target/classes" @"$res/r-sources.txt"
mkdir -p "$target/classes/com/android/tools"
echo "android_resource_apk=$res/resources.ap_" > "$target/classes/com/android/tools/test_config.properties"
