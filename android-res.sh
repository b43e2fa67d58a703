#!/usr/bin/env bash
# Android resource step for the Maven build (run by Maven in the initialize phase, from the
# project directory, after maven-dependency-plugin copied the AAR files into target/aar). It:
#   1. installs aapt + the API 29 framework-res.apk from Debian if missing;
#   2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, which puts them on the
#      compile and test class paths;
#   3. runs aapt over src/main/res + every AAR's res/ (after patching two aapt2-only idioms):
#      R.java for the app package (a source root) and for every library package with resources
#      (compiled here, into target/classes), and the binary resource APK target/resources.ap_;
#   4. writes com/android/tools/test_config.properties, through which Robolectric finds them.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  echo "android-res.sh: installing aapt, android-framework-res and unzip from Debian" >&2
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

aapt1_compat() { # <res dir>: rewrite the aapt2-only idioms of newer AARs for aapt v1
  # layouts etc.: "@id/x" (forward reference) -> "@+id/x"
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # values: <id name="x"/> -> <item type="id" name="x"/>;  <attr format=".." name="android:x"/> -> no format
  find "$1" -path '*/values*/*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
}

unpack_classes() { # <aar dir> <dest>
  [ -f "$1/classes.jar" ] && unzip -qo "$1/classes.jar" -d "$2"
  for j in "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}

# target/aar holds exactly this build's AARs (it is emptied below, so a changed version never
# leaves a stale copy behind); each is unzipped into target/aar-x/<name>/
rm -rf "$T/aar-x"; mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools"
for a in "$T"/aar/*.aar; do unzip -qo "$a" -d "$T/aar-x/$(basename "$a" .aar)"; done
rm -rf "$T/aar"
RES=(-S src/main/res) EXTRA=(com.lanbetra.baselibrary)
for d in "$T"/aar-x/*; do
  unpack_classes "$d" "$T/classes"
  if [ -s "$d/R.txt" ]; then
    [ -d "$d/res" ] && aapt1_compat "$d/res" && RES+=(-S "$d/res")
    EXTRA+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

rm -rf "$T/generated-sources/r" "$T/r-libs"; mkdir -p "$T/generated-sources/r" "$T/r-libs"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${RES[@]}" -I "$FW" \
  --extra-packages "$(IFS=:; echo "${EXTRA[*]}")" \
  -A src/main/assets -J "$T/r-libs" -F "$T/resources.ap_"
# The app's R.java becomes a source root; the (large) library R classes are compiled here once,
# straight into target/classes, so kapt, kotlinc and javac never parse them.
APP_R=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1 | tr . /)
mkdir -p "$T/generated-sources/r/$APP_R"
mv "$T/r-libs/$APP_R/R.java" "$T/generated-sources/r/$APP_R/R.java"
javac -nowarn --release 8 -d "$T/classes" $(find "$T/r-libs" -name R.java)

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
EOF
