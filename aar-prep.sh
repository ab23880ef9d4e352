#!/bin/bash
# Android build steps Maven cannot do.  Run by exec-maven-plugin (generate-sources) in the
# project directory, after maven-dependency-plugin copied the AARs to target/aar/{main,test}/.
# Usage: aar-prep.sh <android-all jar>
#  1. unzip every AAR to target/aar/{main,test}/<name>/ and make its res/ readable by aapt v1
#  2. put classes.jar (+ libs/*.jar) on the class path: target/classes (test AARs: target/test-classes)
#  3. aapt: R.java for the app and for each library package whose code uses its R, + target/app.ap_
#  4. com/android/tools/test_config.properties so Robolectric finds the manifest and app.ap_
set -euo pipefail

ANDROID_ALL=$1
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # API 29 (Debian android-framework-res)
MANIFEST=src/main/AndroidManifest.xml
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

# AAPT2-era resources -> aapt v1
fix_res() {
  # values: <id name=x/> -> <item type="id" name=x/>; <dimen>30%</dimen> -> fraction item;
  #         an android: attr must not get a new format
  find "$1" -path '*/values*' -name '*.xml' -exec perl -pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
      s{<attr format="[^"]*" name="android:}{<attr name="android:}g;' {} +
  # layouts etc.: aapt v1 rejects a reference to an id that is only declared further down
  find "$1" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
  # <macro> (AAPT2 only): inline every @macro/x and drop the definitions
  if grep -rqs '<macro ' "$1"; then
    find "$1" -name '*.xml' -print0 | xargs -0 perl -e '
      my (%m, %txt);
      for my $f (@ARGV) { local $/; open my $h, "<", $f or die; $txt{$f} = <$h>;
                          $m{$1} = $2 while $txt{$f} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
      for my $f (@ARGV) { (my $s = $txt{$f}) =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
                          $s =~ s/\@macro\/(\w+)/$m{$1}/g;
                          if ($s ne $txt{$f}) { open my $h, ">", $f or die; print $h $s } }'
  fi
}

# 1. unpack
for aar in $T/aar/*/*.aar; do
  dir=${aar%.aar}
  [ "$dir/.unpacked" -nt "$aar" ] && continue
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -d "$dir/res" ] && fix_res "$dir/res"
  touch "$dir/.unpacked"
done

# 2. library classes
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  mkdir -p "$out"
  for jar in $T/aar/$scope/*/classes.jar $T/aar/$scope/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
done

# 3. resources
resdirs=(src/main/res)
packages=(com.ixdezo.tv)   # the TV screens' own R, from the app's resources
for dir in $T/aar/main/*/; do
  [ -d "$dir/res" ] && resdirs+=("$dir/res")
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  # only packages whose classes reference their own R class need an R.java
  # (no grep -q: its early exit would fail the pipe under pipefail)
  if [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -a "${pkg//.//}/R\\$" > /dev/null; then
    packages+=("$pkg")
  fi
done

# 3a. framework resources newer than API 29 that the resources use (android:lStar,
#     @android:color/system_accent1_600, ...): a stub "android" package (id 0x01) declares
#     them with their real IDs, read from android.R in the android-all jar.  aapt links
#     against framework-res.apk + stub; the stub is not packaged, Robolectric has the real ones.
grep -rhoE 'android:[A-Za-z]+=|name="android:[A-Za-z]+"|\?android:(attr/)?[A-Za-z]+|@android:[a-z]+/[A-Za-z0-9_.]+' \
    --include='*.xml' "${resdirs[@]}" \
  | sed -E 's/^(name=")?android:([A-Za-z]+)[="]*$/attr \2/; s/^\?android:(attr\/)?/attr /; s/^@android:([a-z]+)\//\1 /' \
  | sort -u > $T/android-refs.txt
aapt dump resources "$FRAMEWORK" 2>/dev/null \
  | sed -nE 's/.*spec resource 0x[0-9a-f]+ android:([a-z]+)\/([A-Za-z0-9_.]+):.*/\1 \2/p' | sort -u > $T/framework-29.txt
comm -23 $T/android-refs.txt $T/framework-29.txt > $T/android-missing.txt
for type in $(cut -d' ' -f1 $T/android-missing.txt | sort -u); do
  javap -constants -cp "$ANDROID_ALL" "android.R\$$type" | sed -n "s/.* int \([A-Za-z0-9_]*\) = \(.*\);/$type \1 \2/p"
done > $T/android-ids.txt
mkdir -p $T/android-stub/res/values
awk 'function pub() { printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $2, id[key] }
     BEGIN { print "<resources>" }
     NR == FNR { id[$1 " " $2] = $3; next }
     { key = $1 " " $2; gsub(/\./, "_", key) }
     !(key in id) { print "android:" $1 "/" $2 ": not in android-all, skipped" > "/dev/stderr"; next }
     $1 == "attr" { printf "  <attr name=\"%s\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n", $2; pub(); next }
     $1 == "color" || $1 == "drawable" { printf "  <item type=\"%s\" name=\"%s\">#000</item>\n", $1, $2; pub(); next }
     $1 == "dimen" { printf "  <dimen name=\"%s\">0dp</dimen>\n", $2; pub(); next }
     $1 == "string" { printf "  <string name=\"%s\"/>\n", $2; pub(); next }
     $1 == "style" { printf "  <style name=\"%s\"/>\n", $2; pub(); next }
     { print "android:" $1 "/" $2 ": type not handled, skipped" > "/dev/stderr" }
     END { print "</resources>" }' \
  $T/android-ids.txt $T/android-missing.txt > $T/android-stub/res/values/values.xml
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
  > $T/android-stub/AndroidManifest.xml
aapt package -f -x -M $T/android-stub/AndroidManifest.xml -S $T/android-stub/res -F $T/android-stub.apk

# 3b. link
res_args=(); for d in "${resdirs[@]}"; do res_args+=(-S "$d"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
# (aapt warns about every use of a stubbed id; keep that noise in target/aapt.log)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${assets[@]}" -I "$FRAMEWORK" -I $T/android-stub.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J $T/generated-sources/r -F $T/app.ap_ 2> $T/aapt.log \
  || { grep -v -e 'ResourceType W' -e 'Package not found for resource' $T/aapt.log >&2; exit 1; }

# 4. Robolectric "build system API" config
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=$(manifest_package "$MANIFEST")
EOF
