#!/usr/bin/env bash
# Unpacks the support library AARs, puts their classes on the build path and makes R and the resource package with aapt.
set -euo pipefail
t=target
rm -rf $t/aar-x; mkdir -p $t/aar-x $t/classes $t/generated-sources/r
res=(); pkgs=()
for a in $t/aar/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar-x/$n; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*' || [ $? -eq 11 ]
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$(pwd)/$t/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.tallavia.sudlife.lite
EOT
for a in $t/aar-test/*.aar; do [ -f "$a" ] || continue; d=$t/aar-x/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"; unzip -qo "$d/classes.jar" -d $t/test-classes -x 'META-INF/*'; done
