#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin has copied every AAR to target/aar/<artifactId>-<version>.aar
#  1. unzips each AAR to target/aar/<artifactId>-<version>/ and its classes.jar
#     (and libs/*.jar) into target/classes
#  2. runs aapt (aapt1) over src/main/res + every AAR's res:
#     R.java for the app and for every library package -> target/generated-sources/aapt
#     resources apk (+ src/main/assets) for Robolectric -> target/aapt/resources.ap_
# Needs: apt-get install -y aapt android-framework-res
set -euo pipefail

base=${1:?basedir}
target=${2:?build directory}
aars=$target/aar
classes=$target/classes
gen=$target/generated-sources/aapt
out=$target/aapt
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$gen" "$out"
mkdir -p "$gen" "$out" "$classes"

res_args=()
[ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")   # first -S wins on duplicates
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
pkgs=()

shopt -s nullglob
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  # --- classes (Maven puts no AAR on a class path) ---
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  # --- resources ---
  has_res=false
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    # aapt1 compat for newer AARs: <id name=".."/> -> <item type="id" .../>, and no format=
    # on a reference to a framework attr (<attr format="dimension" name="android:translationX"/>)
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*(/>|></id>)#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' {} +
    # aapt1 wants an id defined (@+id) before a layout refers to it (@id) further up
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    has_res=true
  fi
  # a library needs an R class if it has resources or its R.txt lists any (it may use its deps' ids)
  if $has_res || [ -s "$dir/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] || { echo "no package in $dir/AndroidManifest.xml" >&2; exit 1; }
    # src/main/java/androidx/cardview/R.java is committed but out of the build (compiler exclude):
    # aapt1 can't give its attr ids, so that R is generated here like every other library's
    pkgs+=("$pkg")
  fi
done

rm -f "$classes"/META-INF/MANIFEST.MF "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/*.DSA

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

set -x
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$gen" \
  -F "$out/resources.ap_"
set +x

# the committed src/main/java/androidx/cardview/R.java is a compiler exclude, which would also hide
# the generated one at the same relative path: move the generated one where no exclude matches
mkdir -p "$gen/generated/androidx/cardview"
mv "$gen/androidx/cardview/R.java" "$gen/generated/androidx/cardview/R.java"
