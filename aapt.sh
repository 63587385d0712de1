#!/bin/bash
# Android resources without the Android SDK: run by Maven (exec-maven-plugin, generate-sources) after
# maven-dependency-plugin has copied the AARs to target/aar. Needs Debian's aapt and android-framework-res.
#  - unpacks each AAR: classes.jar (+ libs/*.jar) into target/classes, res/ and assets/ for aapt
#  - compiles src/main/res + all AAR res with aapt 1 into target/aapt/resources.ap_ and R classes for the
#    app package and every library package (--extra-packages), then javac's them into target/classes
#  - adds the prayer-time data (assets) that tools/GeneratePrayerData.java computes
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-$PWD/target}; X=$T/aar/x; O=$T/aapt
# target/classes is rebuilt every time: it holds the AAR classes and the R classes, whose ids javac inlines
rm -rf "$X" "$O" "$T/classes"; mkdir -p "$X" "$O/gen" "$O/ids/values" "$O/assets" "$T/classes" "$T/test-classes/com/android/tools"
res=(); dirs=(src/main/res); pkgs=()
for aar in "$T"/aar/*.aar; do
  d=$X/$(basename "$aar" .aar); unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$O/assets/"
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && { res+=(-S "$d/res"); dirs+=("$d/res"); }
  # an R class for every library whose code may use one (its R.txt also lists its dependencies' resources)
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# aapt2-only syntax that aapt 1 rejects: <id name=".."/> and a format on an android: attr inside a styleable
find "$X" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"/>#<attr name="\1"/>#g' {} +
# material 1.6.0: aapt 1 knows no v31 qualifiers and no percent dimens
rm -rf "$X"/*material*/res/*-v31
sed -i -E 's#(name="[a-z0-9_]+"( type="dimen")?>)[0-9.]+%<#\116dp<#g' "$X"/*material*/res/values/values.xml
# aapt 1 does not see an @+id that comes later in a file: declare every @+id up front
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' "${dirs[@]}" | cut -d/ -f2 | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$O/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -S "$O/ids" "${res[@]}" -A "$O/assets" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$O/gen" -F "$O/resources.ap_" > "$O/aapt.log" 2>&1 \
  || { grep -v 'warning' "$O/aapt.log" >&2; exit 1; }
# the prayer-time data of every place the location screen offers, computed with the app's PrayTime
javac -nowarn -d "$O/pt" src/main/java/com/talralix/salaty_tv/PrayTime.java
LC_ALL=C.UTF-8 java -cp "$O/pt" tools/GeneratePrayerData.java "$O/data/assets"
# aapt 1 refuses non-ASCII asset names (the prayer-time folders are Arabic): the assets are added after
# it, with their names marked UTF-8
python3 -c 'import os, sys, zipfile
with zipfile.ZipFile(sys.argv[1], "a", zipfile.ZIP_DEFLATED) as z:
    for d, _, fs in os.walk(sys.argv[2] + "/assets"):
        for f in fs: p = os.path.join(d, f); z.write(p, os.path.relpath(p, sys.argv[2]))' "$O/resources.ap_" "$O/data"
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$O/gen" -name R.java)
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$O/resources.ap_" "$pkg" > "$T/test-classes/com/android/tools/test_config.properties"
rm -f "$T"/aar/*.aar # so that the next build's copy-dependencies leaves no stale AAR behind
