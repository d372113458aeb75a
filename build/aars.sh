#!/usr/bin/env bash
# Unpacks every AAR that maven-dependency-plugin copied into target/aar: its classes go into
# target/classes, its resources into aapt's overlay list. Then Debian's aapt makes R.java for the
# app, the SDK and every AAR with resources, and the resource package that Robolectric loads.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aar_dir="$target/aar"
classes="$target/classes"
gen="$target/generated-sources/r"
mkdir -p "$classes" "$gen"

res_args=()
packages=()
for aar in "$aar_dir"/*.aar; do
    name="$(basename "$aar" .aar)"
    out="$aar_dir/$name"
    if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
        rm -rf "$out"
        mkdir -p "$out"
        unzip -q -o "$aar" -d "$out"
    fi
    if [ -f "$out/classes.jar" ] && [ ! -f "$classes/.aar-$name" ]; then
        (cd "$classes" && unzip -q -o "$out/classes.jar" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ])
        touch "$classes/.aar-$name"
    fi
    if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
        res_args+=(-S "$out/res")
    fi
    if [ -s "$out/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)")
    fi
done
packages+=(com.sollario.reader_sdk com.sollario.psreadersdk)
extra="$(IFS=:; echo "${packages[*]}")"

assets=()
if [ -d "$base/src/main/assets" ]; then
    assets=(-A "$base/src/main/assets")
fi

aapt package -f -m --auto-add-overlay \
    -J "$gen" \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -F "$target/resources.ap_"
