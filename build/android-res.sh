#!/usr/bin/env bash
# Android side of the Maven build (run by exec-maven-plugin in generate-sources, from the project root):
#  1. unpacks every AAR Maven resolved (target/aar-main.txt, target/aar-test.txt) and puts its classes
#     into target/classes (test-only AARs into target/test-classes);
#  2. copies each AAR's res/ and rewrites what Debian's aapt (aapt1) rejects;
#  3. compiles src/main/res with the libraries' res into target/aapt/resources.ap_ and R.java;
#  4. writes each library's R class from its R.txt with the final ids;
#  5. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/aapt
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

split() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }
split $T/aar-main.txt > $T/aar-main.list
split $T/aar-test.txt | grep -vxFf $T/aar-main.list > $T/aar-test.list || true

# A changed AAR set leaves stale library classes behind: start the class folders again.
stamp=$T/aar.stamp
if ! cat $T/aar-main.list $T/aar-test.list | cmp -s - "$stamp"; then
  rm -rf $T/classes $T/test-classes $T/aar $T/aar-res
  cat $T/aar-main.list $T/aar-test.list > "$stamp"
fi
mkdir -p $T/classes $T/test-classes $T/aar $T/aar-res

unpack() { # $1 = aar, $2 = class folder
  local d=$T/aar/$(basename "$1" .aar)
  [ -d "$d" ] && return 0
  mkdir -p "$d/classes"; unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$d/classes" >/dev/null
  done
  # a library built before AndroidX still names the support library: point it at AndroidX
  if [[ "$1" != */androidx/* ]] && grep -rqa "android/support/" "$d/classes"; then
    java build/Jetify.java "$d/classes"
  fi
  cp -r "$d/classes/." "$2/"
  return 0
}
while read -r a; do unpack "$a" $T/classes; done < $T/aar-main.list
while read -r a; do unpack "$a" $T/test-classes; done < $T/aar-test.list

# Resource fix-ups for aapt1 (each answers an aapt1 error): drop -vNN>29 dirs, inline <macro>,
# <id name> -> <item type="id">, no format on android: attrs, android:lStar -> local attr,
# fraction dimens -> float, forward @id/ in layouts -> @+id/.
resdirs=()
while read -r a; do
  n=$(basename "$a" .aar); src=$T/aar/$n/res; dst=$T/aar-res/$n
  [ -d "$src" ] || continue
  resdirs+=(-S "$dst")
  [ -d "$dst" ] && continue
  cp -r "$src" "$dst"
  find "$dst" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  find "$dst" -name '*.xml' -path '*/values*' -exec perl -0 -i -pe '
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
    s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
    s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
  ' {} +
  # macros and fraction dimens: collect, drop the definitions, inline the uses
  perl -e '
    my %m; my @files = @ARGV;
    for my $f (@files) { local $/; open my $h, "<", $f; my $s = <$h>;
      while ($s =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{"\@macro/$1"} = $2; }
      while ($s =~ /<dimen name="([^"]+)">(-?[\d.]+%)<\/dimen>/g) { $m{"\@dimen/$1"} = $2; } }
    exit 0 unless %m;
    for my $f (@files) { local $/; open my $h, "<", $f; my $s = <$h>; my $o = $s;
      $s =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
      $s =~ s/<dimen name="([^"]+)">(-?[\d.]+)%<\/dimen>/"<item name=\"$1\" type=\"dimen\" format=\"float\">".($2\/100)."<\/item>"/ge;
      for my $k (keys %m) { $s =~ s/\Q$k\E(?=[\s"<])/$m{$k}/g; }
      if ($s ne $o) { open my $w, ">", $f; print $w $s; } }
  ' $(find "$dst" -name '*.xml')
  find "$dst" -path '*/layout*' -name '*.xml' -exec sed -i 's/="@id\//="@+id\//g' {} +
done < $T/aar-main.list

mkdir -p $T/aapt $GEN
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I $FW -J $GEN -F $T/aapt/resources.ap_ --output-text-symbols $T/aapt

# Library R classes: the symbols of each AAR's R.txt, with the final values of the app's R.txt.
while read -r a; do
  d=$T/aar/$(basename "$a" .aar)
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  echo "$pkg $d/R.txt"
done < $T/aar-main.list | sort | awk -v gen=$GEN -v final=$T/aapt/R.txt -f build/rtxt2java.awk

props=$T/test-config/com/android/tools
mkdir -p $props
cat > $props/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/aapt/resources.ap_
android_custom_package=com.belrofen.frame
EOF
