#!/bin/bash
# Unpacks the AARs Maven copied to target/aars: their classes go to target/classes, their
# resources (three aapt2-only spellings rewritten for aapt 1) are linked with the app's
# by Debian's aapt into R.java (app + library packages) and target/app.ap_ for Robolectric.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
T=target; A=$T/aar; G=$T/generated-sources/r
rm -rf $A $G; mkdir -p $A $G $T/classes $T/test-classes/com/android/tools
RES=$T/app-res; rm -rf $RES; cp -r src/main/res $RES; NAV=$( (ls $RES/navigation 2>/dev/null || true) | sed -n 's/\.xml$//p')
if [ -n "$NAV" ]; then  # aapt 1 knows no res/navigation: link the graphs as res/xml (R.navigation aliases them below)
  mkdir -p $RES/xml; mv $RES/navigation/* $RES/xml/; rmdir $RES/navigation; fi
S=(-S $RES); P=(); if [ -d src/main/assets ]; then S+=(-A src/main/assets); fi
fix() { find "$1" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e 's|@navigation/|@xml/|g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's|"@id/|"@+id/|g' {} +; }  # aapt2-only spellings
fix $RES
for f in $T/aars/*.aar; do
  d=$A/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi; done
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); fix "$d/res"; fi
  if [ -s "$d/R.txt" ]; then P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
P+=(com.plaid.link_sdk_web com.plaid.internal.core.plaidstyleutils)  # the bank-link SDK views' R (their resources are in src/main/res)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $G -F $T/app.ap_
# Library R classes: empty subclasses of the app's R.<type> (the JVM finds static fields in superclasses)
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1); R=$G/${APP//.//}/R.java
if [ -n "$NAV" ]; then { head -n -1 $R; echo "    public static final class navigation {"
  for n in $NAV; do echo "        public static final int $n = xml.$n;"; done; echo "    }"; echo "}"; } > $R.new; mv $R.new $R; fi
sed -i 's/public static final class/public static class/' $R; K=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' $R)
for p in $(printf '%s\n' "${P[@]}" | sort -u | grep -vx "$APP"); do mkdir -p $G/${p//.//}
  { echo "package $p; public final class R {"; for k in $K; do echo "  public static final class $k extends $APP.R.$k {}"; done; echo "}"; } > $G/${p//.//}/R.java
done
printf 'android_resource_apk=%s\n' "$PWD/$T/app.ap_" > $T/test-classes/com/android/tools/test_config.properties
rm -rf $T/aars $T/classes/META-INF/MANIFEST.MF   # copy-dependencies fills aars/ afresh on every build
