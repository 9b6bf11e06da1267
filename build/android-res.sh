#!/usr/bin/env bash
# Compiles the Android resources with Debian's aapt: unpacks the AARs that the pom copied to
# $1/aars, puts their classes on the class paths, and writes the R classes and resources.ap_.
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/r
mkdir -p "$gen" "$out/classes" "$out/test-classes/com/android/tools"

res_args=()
packages=com.telrevan.www.mycommon:com.bravonor.adsdk
for scope in main test; do
  classes=$out/classes
  [ "$scope" = test ] && classes=$out/test-classes
  for aar in "$out"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$out/aars/unpacked/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      # aapt v1 rejects <id name="..."/> in values: write it as an item of type id.
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' {} + 2>/dev/null || true
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
      done
    fi
    [ "$scope" = main ] || continue
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages=$packages:$pkg
  done
done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" -S "$base/stubs/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I "$framework" \
  --extra-packages "$packages" \
  -J "$gen" -F "$out/resources.ap_"

echo "android_resource_apk=$out/resources.ap_" > "$out/test-classes/com/android/tools/test_config.properties"
