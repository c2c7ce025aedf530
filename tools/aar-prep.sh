#!/bin/bash
# Run by exec-maven-plugin (generate-sources) after dependency:copy-dependencies
# has copied every AAR (all scopes, transitive) to target/aar/<groupId>.<artifactId>.aar.
#  1. unzips each AAR's classes (classes.jar, libs/*.jar) into target/classes,
#     where javac, kotlinc and surefire all see them;
#  2. runs aapt over our res + every AAR's res: R.java for our package and,
#     via --extra-packages, for each AAR's package -> target/generated-sources/r;
#     plus the resources apk target/resources.ap_ that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p target/classes target/generated-sources/r
res=() pkgs=()
for aar in target/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d target/classes; fi
  done
  # com.android.support AARs come for their classes only: their res repeat androidx.core's attrs
  case "$aar" in */com.android.support.*) rm -rf "$d"/res ;; esac
  if [ -d "$d"/res ]; then
    # aapt 1 cannot read two things AGP writes into AAR values: <id name=".."/>
    # and a format= on a reference to an android: attr inside a declare-styleable.
    find "$d"/res -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    res+=(-S "$d"/res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)")
  fi
done
rm -f target/classes/module-info.class
# the SDK code under com.zentalia.lpmdpkit reads its own R
pkgs+=(com.zentalia.lpmdpkit)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets -I "$FRAMEWORK" \
  ${extra:+--extra-packages "$extra"} \
  -J target/generated-sources/r -F target/resources.ap_
