#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
# - unpacks every AAR that Maven resolved; its classes go to target/classes (test-only AARs to
#   target/test-classes), its res/ and assets/ are kept for aapt;
# - runs Debian's aapt over the app's res/ and the libraries' res/, which writes R.java for the app
#   and for each library package, and the resource package that Robolectric loads.
# Usage: aapt-package.sh <basedir> <target> <frameworkExtras:true|false>
set -euo pipefail

base=$1
target=$2
extras=${3:-true}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework is missing: apt-get install android-framework-res" >&2; exit 1; }

work=$target/android
rm -rf "$work" "$target/generated-sources/r-app" "$target/generated-sources/r-libs"
mkdir -p "$work/aar" "$work/assets" "$work/r" "$target/classes" "$target/test-classes" \
  "$target/generated-sources/r-app" "$target/generated-sources/r-libs"

res_args=(-S "$base/src/main/res")
packages=()
n=0

unpack() { # <aar> <classes dir>
  local aar=$1 classes=$2 name dir
  n=$((n + 1))
  name=$(printf '%03d-%s' "$n" "$(basename "$aar" .aar)")
  dir=$work/aar/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt2-only spellings, rewritten in the copies only; the resources stay the same.
    find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[a-z|]+" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g'
    find "$dir/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    res_args+=(-S "$dir/res")
    if [ ! -f "$dir/R.txt" ] || [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  fi
  rm -f "$classes/META-INF/MANIFEST.MF"
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$work/assets/"
  return 0
}

IFS=: read -r -a main_aars < "$target/android-aars-main.txt" || true
IFS=: read -r -a test_aars < "$target/android-aars-test.txt" || true
for aar in "${main_aars[@]}"; do [ -n "$aar" ] && unpack "$aar" "$target/classes"; done
for aar in "${test_aars[@]}"; do [ -n "$aar" ] && unpack "$aar" "$target/test-classes"; done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$work/assets/"

include=(-I "$framework")
if [ "$extras" = true ]; then
  # API 30+ framework attributes that the libraries use, with their real ids (tools/framework-extras).
  aapt package -f -x -M "$base/tools/framework-extras/AndroidManifest.xml" -S "$base/tools/framework-extras/res" \
    -I "$framework" -F "$work/framework-extras.apk" 2>&1 | grep -v -E 'entry count|entryCount|Package not found' || true
  include+=(-I "$work/framework-extras.apk")
fi

extra_packages=$(printf '%s\n' "${packages[@]}" | grep -v -x 'aero.maldivian.app' | sort -u | paste -s -d: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${include[@]}" "${res_args[@]}" \
  -A "$work/assets" -J "$work/r" --extra-packages "$extra_packages" \
  -F "$work/resources.ap_" 2>&1 | grep -v -E 'entry count|entryCount|Package not found|^\s*$' || true
[ -f "$work/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# The app's R is read by Kotlin and javac; the libraries' R (comments stripped) by javac only.
find "$work/r" -name R.java | while read -r r; do
  rel=${r#"$work/r/"}
  if [ "$rel" = aero/maldivian/app/R.java ]; then
    mkdir -p "$target/generated-sources/r-app/$(dirname "$rel")"
    cp "$r" "$target/generated-sources/r-app/$rel"
  else
    mkdir -p "$target/generated-sources/r-libs/$(dirname "$rel")"
    perl -0777 -pe 's{/\*.*?\*/}{}gs' "$r" > "$target/generated-sources/r-libs/$rel"
  fi
done
