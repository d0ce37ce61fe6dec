#!/usr/bin/env bash
# Android pre-build step, run by exec-maven-plugin in `initialize` (see pom.xml).
#  1. Unpacks every AAR that maven-dependency-plugin:build-classpath listed (in Maven's
#     resolution order) into target/android/aar/<scope>-NNN-<name>/.
#  2. Extracts the AARs' classes.jar + libs/*.jar into target/classes (AARs of compile scope)
#     or target/test-classes (test-only AARs, e.g. androidx.test:monitor from Robolectric).
#     Both directories are on every class path Maven builds (javac, kotlinc, kapt, surefire),
#     which is how AAR classes get onto them: Maven itself puts no AAR on a class path.
#  3. Runs Debian's aapt once over the app res/ and every AAR res/ (overlays), linked against
#     Debian's framework-res.apk, writing:
#       - R.java for the app package and for every --extra-packages package (one shared table)
#       - target/android/resources.ap_ (binary resources + binary manifest) for Robolectric
#
# Environment (all set by the pom):
#   OUT CLASSES TEST_CLASSES GEN_R AAR_MAIN_LIST AAR_TEST_LIST MANIFEST RES_DIRS (space-separated, highest priority first)
#   ASSETS (optional dir), EXTRA_PACKAGES (':'-separated app-side packages that need an R class)
#   AAPT (default aapt), FRAMEWORK_RES (default /usr/share/android-framework-res/framework-res.apk)
set -euo pipefail

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

need() { command -v "$1" >/dev/null 2>&1 || { echo "android-res.sh: '$1' not found: apt-get install -y $2" >&2; exit 1; }; }
need "$AAPT" aapt
need unzip unzip
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 0. the compiled sources: src/main/java and stubs/src, hard-linked, less the files build/excluded.txt names
rm -rf "$SRC_BUILD"
mkdir -p "$SRC_BUILD"
cp -al "$BASE/src/main/java/." "$SRC_BUILD/"
if [ -d "$BASE/stubs/src" ]; then cp -al "$BASE/stubs/src/." "$SRC_BUILD/"; fi
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$EXCLUDED" | while read -r f; do
  if [ -n "$f" ]; then rm -rf "$SRC_BUILD/${f#src/main/java/}"; fi
done

rm -rf "$OUT/aar" "$GEN_R"
mkdir -p "$OUT/aar" "$GEN_R" "$CLASSES" "$TEST_CLASSES"

lib_res=()      # -S args of the AARs, in Maven's resolution order
lib_pkgs=()     # packages of AARs that need an R class (non-empty R.txt)

# unpack_list <list-file> <classes-dir> <collect-res:0|1>
unpack_list() {
  local list=$1 dest=$2 collect=$3 i=0 aar name dir pkg j
  [ -s "$list" ] || return 0
  # build-classpath writes one line, entries separated by ':'
  mapfile -t aars < <(tr ':' '\n' < "$list" | sed '/^[[:space:]]*$/d')
  for aar in "${aars[@]}"; do
    # the test list holds every AAR: skip those already unpacked for main
    if [ "$collect" = 0 ] && grep -qxF "$aar" <(tr ':' '\n' < "$AAR_MAIN_LIST"); then continue; fi
    i=$((i + 1))
    name=$(basename "$aar" .aar)
    dir="$OUT/aar/$( [ "$collect" = 1 ] && echo main || echo test )-$(printf '%03d' $i)-$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
    rm -f "$dest/META-INF/MANIFEST.MF"
    if [ "$collect" = 1 ]; then
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then lib_res+=(-S "$dir/res"); fi
      if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
        if [ -n "$pkg" ]; then lib_pkgs+=("$pkg"); fi
      fi
    fi
  done
}

unpack_list "$AAR_MAIN_LIST" "$CLASSES" 1
unpack_list "$AAR_TEST_LIST" "$TEST_CLASSES" 0

python3 "$BASE/build/dedupe-res.py" $(printf '%s\n' "${lib_res[@]}" | grep -v '^-S$')

app_res=()
for d in $RES_DIRS; do app_res+=(-S "$d"); done
assets=()
if [ -n "${ASSETS:-}" ] && [ -d "$ASSETS" ]; then assets=(-A "$ASSETS"); fi

# de-duplicate packages, keep order
extra=$( { printf '%s\n' "${lib_pkgs[@]}"; tr ':' '\n' <<<"${EXTRA_PACKAGES:-}"; } | awk 'NF && !seen[$0]++' | paste -sd: -)

echo "android-res.sh: $((${#lib_res[@]} / 2)) AAR res dirs; R classes for: $extra"
set -x
"$AAPT" package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${app_res[@]}" "${lib_res[@]}" "${assets[@]}" \
  -J "$GEN_R" \
  --extra-packages "$extra" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
set +x
# ButterKnife's R2: the same table as com.allalix.user.R, with constant fields (aapt already writes them final)
if [ -f "$GEN_R/com/allalix/user/R.java" ]; then
  sed 's/public final class R {/public final class R2 {/' "$GEN_R/com/allalix/user/R.java" > "$GEN_R/com/allalix/user/R2.java"
fi
