#!/usr/bin/env bash
# Bound to Maven's generate-sources phase (exec-maven-plugin). Does what AGP would do
# for resources, with Debian's aapt (v1) and no Android SDK:
#   1. unpack every AAR that maven-dependency-plugin listed (target/android/aars-*.txt)
#   2. put each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#      target/test-classes (test-only AARs): Maven puts no AAR on a class path
#   (AAR res/ folders are first rewritten from aapt2-only syntax: tools/AarResPatch.java)
#   3. aapt package: app res + every AAR's res (app first, then AARs dependents-first),
#      linked against android-all's framework resources (tools/ArscDowngrade.java)
#      -> target/android/resources.ap_ (resources.arsc + binary manifest + assets)
#      -> R.java (non-final ids) for the app package + R.txt of the merged table;
#         tools/LibraryR.java then writes an R.java for every library package, with the
#         symbols of that AAR's R.txt and the ids of the merged table
#   4. javac the R classes straight into target/classes
#   5. write com/android/tools/test_config.properties for Robolectric
# Step 0 stages the listed sources for the compilers.
# Inputs come as environment variables from the pom.
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}" "${APP_PACKAGE:?}" "${MIN_SDK:?}" "${TARGET_SDK:?}" "${ANDROID_ALL_JAR:?}"
AAPT=${AAPT:-aapt}
A=$BUILD_DIR/android
CLASSES=$BUILD_DIR/classes
TEST_CLASSES=$BUILD_DIR/test-classes
GEN=$A/r-src
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
mkdir -p "$A/aars" "$CLASSES" "$TEST_CLASSES"

# 0. the sources compiled so far: every path listed in staged-sources.txt (relative to
#    src/main/java) is linked into target/staged-src, which both compilers read
rm -rf "$BUILD_DIR/staged-src"
grep -v -E '^\s*(#|$)' "$BASEDIR/staged-sources.txt" | while read -r f; do
  mkdir -p "$BUILD_DIR/staged-src/$(dirname "$f")"
  ln -s "$BASEDIR/src/main/java/$f" "$BUILD_DIR/staged-src/$f"
done

command -v "$AAPT" >/dev/null || { echo "aapt not found: run tools/setup.sh (apt-get install aapt)" >&2; exit 1; }

t0=$(date +%s%N)
ms() { echo $(( ($(date +%s%N) - t0) / 1000000 )); }

split_path() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN_AARS < <(split_path "$A/aars-main.txt")
mapfile -t ALL_AARS < <(split_path "$A/aars-all.txt")

# 1. unpack (skipped when the AAR did not change)
unpack() {
  local aar=$1 d
  d=$A/aars/$(basename "$aar" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    touch "$d/.unpacked"
    echo "$d" >> "$A/fresh-aars.txt"
  fi
  printf '%s\n' "$d"
}

# 2. classes
extract_classes() { # aar-dir dest-dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    # (unzip notes every exclude pattern a jar lacks: shown only if it fails)
    out=$(unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>&1) \
      || { echo "$out" >&2; exit 1; }
  done
}

rm -f "$A/fresh-aars.txt"
declare -A IS_MAIN=()
MAIN_DIRS=()
for aar in "${MAIN_AARS[@]}"; do
  d=$(unpack "$aar"); MAIN_DIRS+=("$d"); IS_MAIN[$aar]=1
  extract_classes "$d" "$CLASSES"
done
for aar in "${ALL_AARS[@]}"; do
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  d=$(unpack "$aar")
  extract_classes "$d" "$TEST_CLASSES"
done
# aapt2-only resource syntax -> aapt v1 syntax (only for freshly unpacked AARs)
if [ -s "$A/fresh-aars.txt" ]; then
  mapfile -t FRESH < "$A/fresh-aars.txt"
  java "$BASEDIR/tools/AarResPatch.java" "${FRESH[@]}" || {
    for d in "${FRESH[@]}"; do rm -f "$d/.unpacked"; done  # unpack + patch again next time
    exit 1
  }
fi
echo "[android-prepare] ${#MAIN_AARS[@]} main AARs, $(( ${#ALL_AARS[@]} - ${#MAIN_AARS[@]} )) test-only AARs unpacked ($(ms) ms)"

# 3. aapt
RES_ARGS=(-S "$BASEDIR/src/main/res")
LIB_R=()   # package=path/to/R.txt for every library whose R.txt lists symbols
for d in "${MAIN_DIRS[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(grep -o -m1 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && LIB_R+=("$pkg=$d/R.txt")
  fi
done
ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS=(-A "$BASEDIR/src/main/assets")

# framework resources for -I: android-all's resources.arsc, rewritten in the form aapt v1
# reads (android-all 15 uses 16-bit offsets and compact entries, newer than aapt v1)
FRAMEWORK=$A/framework.apk
if [ ! -f "$FRAMEWORK" ] || [ "$ANDROID_ALL_JAR" -nt "$FRAMEWORK" ]; then
  java "$BASEDIR/tools/ArscDowngrade.java" "$ANDROID_ALL_JAR" "$FRAMEWORK"
fi

rm -rf "$GEN"; mkdir -p "$GEN"
CMD=("$AAPT" package -f -m --auto-add-overlay
     -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}"
     -I "$FRAMEWORK"
     --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK"
     -J "$GEN" --non-constant-id
     --output-text-symbols "$A"
     -F "$A/resources.ap_")
printf '%q ' "${CMD[@]}" > "$A/aapt-command.txt"; echo >> "$A/aapt-command.txt"
rc=0; "${CMD[@]}" > "$A/aapt.log" 2>&1 || rc=$?
grep -v -E '^\s*$|has no default translation' "$A/aapt.log" >&2 || true
[ "$rc" -eq 0 ] || { echo "[android-prepare] aapt failed ($rc); command in $A/aapt-command.txt" >&2; exit 1; }
echo "[android-prepare] aapt: $(( ${#RES_ARGS[@]} / 2 )) res folders ($(ms) ms)"

# R classes of the libraries: their R.txt symbols, with the ids of this aapt run
java "$BASEDIR/tools/LibraryR.java" "$A/R.txt" "$GEN" "${LIB_R[@]}"

# 4. R classes -> target/classes
find "$GEN" -name R.java > "$A/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -implicit:none -d "$CLASSES" @"$A/r-sources.txt"
echo "[android-prepare] compiled $(wc -l < "$A/r-sources.txt") R classes ($(ms) ms)"

# 5. Robolectric: where the merged resources are (binary resources mode)
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
