#!/usr/bin/env bash
# Does for this Maven build what the Android Gradle plugin would do, with Debian's aapt:
#  - unpacks each AAR that Maven resolved (target/aars) and puts its classes on the class path
#    (target/aar-classes, copied into target/classes, which javac and the tests read first);
#  - links src/main/res with every AAR's resources against the framework's resources, writing
#    the R classes of the app and of each AAR package, and the resource APK that Robolectric loads;
#  - writes Robolectric's test_config.properties, naming that APK and the manifest;
#  - builds the native stand-ins under stubs/jni (one lib<name>.so per <name>.c) into target/native.
# Usage: build/android.sh <project dir> <build dir>
set -euo pipefail
base=$(cd "$1" && pwd)
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
  echo "android.sh: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2
  exit 1
}

mkdir -p "$target/classes" "$target/aar-classes" "$target/aar" "$target/generated-sources/r" "$target/native" \
  "$target/test-classes/com/android/tools"

res_args=()
packages=()
unpacked=
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/aar-classes"
    done
    touch "$dir/.unpacked"
    unpacked=1
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done

if [ -n "$unpacked" ] || [ ! -d "$target/classes/androidx" ]; then
  cp -r "$target/aar-classes/." "$target/classes/"
fi

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -I "$framework" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=cn.com.jt11.trafficnews
EOF

# Native stand-ins
if compgen -G "$base/stubs/jni/*.c" >/dev/null; then
  java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  for src in "$base"/stubs/jni/*.c; do
    lib=$target/native/lib$(basename "$src" .c).so
    if [ ! -f "$lib" ] || [ "$src" -nt "$lib" ]; then
      gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" "$src" -o "$lib"
    fi
  done
fi
