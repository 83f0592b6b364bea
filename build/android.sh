#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to <build>/aars by maven-dependency-plugin; <build> is the first
# argument, target/ by default), puts their classes into <build>/classes, and runs Debian's aapt over
# src/main/res and the AARs' res: R.java for the app and each library into
# <build>/generated-sources/r, and the resource package that Robolectric reads. At the first build it
# also makes the backend stand-in's TLS key pair (<build>/backend/backend.p12, for the host names in
# build/hosts) and a trust store holding its certificate (<build>/backend/truststore.p12).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
res_args=() packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$T/aars/$name.aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd $T/classes && jar xf "$j" && rm -rf META-INF)
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $T/test-aars/*.aar; do
  (cd $T/test-classes && unzip -qo "$aar" classes.jar && jar xf classes.jar && rm -rf classes.jar META-INF)
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.braratra.creater.smartoffice.tenant
PROPS
K=$T/backend
if [ ! -f $K/truststore.p12 ]; then
  mkdir -p $K && rm -f $K/*.p12
  san=$(awk '!/^#/ { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' build/hosts)
  keytool -genkeypair -keystore $K/backend.p12 -storetype PKCS12 -storepass standin -alias backend -keyalg RSA \
    -keysize 2048 -validity 3650 -dname "CN=backend stand-in" -ext "SAN=$san"
  keytool -exportcert -rfc -keystore $K/backend.p12 -storepass standin -alias backend -file $K/backend.cer
  keytool -importcert -noprompt -keystore $K/truststore.p12 -storetype PKCS12 -storepass standin -alias backend -file $K/backend.cer
fi
