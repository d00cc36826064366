#!/usr/bin/env bash
# Build step (run by maven-antrun in generate-sources): unpacks the AARs that maven-dependency
# copied, puts their classes where javac and surefire see them, and has Debian's aapt make R
# (final ids) for the app and every AAR package, and target/resources.ap_ for Robolectric.
set -euo pipefail
t=target
x=$t/aars/x
rm -rf "$x" && mkdir -p "$x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
extract() { # $1: folder of .aar files, $2: where their classes go
    for a in "$1"/*.aar; do
        d=$x/$(basename "$a" .aar)
        unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$2"; done
    done
    return 0
}
extract $t/aars/main $t/classes
res=() pkgs=()
for d in "$x"/*; do
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -d "$d/res" ] && res+=(-S "$d/res")
done
# Debian's aapt (v1) refuses <id name=".."/> and format= on android: attrs in newer AAR resources.
find "$x" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' \
    -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
extract $t/aars/test $t/test-classes
