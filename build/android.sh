#!/usr/bin/env bash
# Android steps of the Maven build (called by maven-antrun-plugin at generate-sources):
# unpacks the AARs onto the class paths, makes R (final ids, for the app and every library
# package) and the resources apk with Debian's aapt, adds the assets, and writes Robolectric's
# test_config.properties.
set -euo pipefail
base=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/libres" "$target/generated-sources/r"

unpack() { # $1 aar folder, $2 class folder
  for dir in "$1"/*/; do
    [ -f "$dir/AndroidManifest.xml" ] || (cd "$dir" && unzip -qo ./*.aar)
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$2"; fi
    done
  done
}
unpack "$target/aar" "$target/classes"
if [ -d "$target/aar-test" ]; then unpack "$target/aar-test" "$target/test-classes"; fi

res_args=(-S "$base/src/main/res"); packages=()
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    rm -rf "$target/libres/$name"; cp -r "$dir/res" "$target/libres/$name"
    # aapt v1 knows no <id name="x"/> element
    { grep -rl '<id name=' "$target/libres/$name" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    res_args+=(-S "$target/libres/$name")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
# aapt -A refuses non-ASCII asset folders: add the assets to the apk afterwards
if [ -d "$base/src/main/assets" ]; then
  python3 - "$base/src/main/assets" "$target/resources.ap_" <<'PY'
import os, sys, zipfile
src, apk = sys.argv[1:]
with zipfile.ZipFile(apk, "a") as z:
    for root, dirs, files in os.walk(src):
        dirs.sort()
        for f in sorted(files):
            p = os.path.join(root, f)
            z.write(p, "assets/" + os.path.relpath(p, src))
PY
fi
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=cilxx.yxjj.sedr
PROPS
