#!/bin/bash
# Unpacks each AAR (its classes go to target/classes; androidx.test:monitor's jar joins the tests' class path in
# pom.xml), then makes R.java, one id set for every R package the code names and for each AAR with resources, and
# packs the resource apk that Robolectric reads. Argument: the build directory (target).
set -e
cd "$(dirname "$0")/.."
out="$1"
pkgs="com.eltalin.baidushenghuo:com.eltalin.common:com.eltalin.signin"
libs=()
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r"
for aar in "$out"/aar/*.aar; do
    d="${aar%.aar}"
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && (cd "$d" && unzip -q -o "$aar")
        [ "$(basename "$d")" = androidx.test.monitor ] || (cd "$out/classes" && unzip -q -o "$d/classes.jar" -x 'META-INF/*')
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        libs+=(-S "$d/res")
        p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        pkgs="$pkgs:$p"
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F "$out/resources.ap_"
