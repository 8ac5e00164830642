#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to TARGET/aar (main) and TARGET/aar-test (tests)
# and puts their classes on the class paths: the main ones into TARGET/classes, the
# tests' into TARGET/aar-test-classes. Then runs Debian's aapt over the app's resources
# and the AARs': it writes R.java for the app and for each library package, the
# resource package that Robolectric reads, and the test_config.properties that points
# Robolectric at it.
# Usage: aapt-package.sh TARGET_DIR
set -euo pipefail
top=$(cd "$(dirname "$0")" && pwd)
target=$1
unpack() { # aar folder, class folder
  mkdir -p "$2"
  find "$1" -name '*.aar' | while IFS= read -r aar; do
    rm -rf "${aar%.aar}" && unzip -q -o "$aar" -d "${aar%.aar}"
    if [ -f "${aar%.aar}/classes.jar" ]; then unzip -q -o "${aar%.aar}/classes.jar" -d "$2"; fi
  done
}
unpack "$target/aar" "$target/classes"
[ -d "$target/aar-test" ] && unpack "$target/aar-test" "$target/aar-test-classes"
res=() packages=()
while IFS= read -r manifest; do
  dir=$(dirname "$manifest")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
done < <(find "$target/aar" -name AndroidManifest.xml | sort)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.zalrevex.playtube
PROPS
