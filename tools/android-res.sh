#!/usr/bin/env bash
# Android resources with Debian's aapt2, for a Maven build run by Robolectric.
# 1. Unpacks every AAR of target/dependency-list.txt; its classes go onto the class path
#    (target/classes, or target/test-classes for test scope).
# 2. Compiles each AAR's res/ and src/main/res, and links them against framework-res.apk
#    (API 29) plus a stub "android" package that holds the public resources of API 35 that
#    framework-res lacks (with their real ids, built from the provided android-all jar).
# 3. Writes target/app.ap_ (loaded by Robolectric) and R.java for the app and each AAR package.
# Arguments: min SDK, target SDK.
set -euo pipefail
MIN_SDK=${1:-21}
TARGET_SDK=${2:-34}
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
LIST=$T/dependency-list.txt
mkdir -p $T/aar $T/res-compiled $T/classes $T/test-classes $T/generated-sources/r

# group:artifact:type[:classifier]:version:scope:path  ->  "type scope artifact-version path"
deps=$(sed -E 's/^ +//; s/ -- module.*$//' "$LIST" | grep -E '^[^ ]+:[^ ]+:' | awk -F: '{n=NF; print $3, $(n-1), $2"-"$(n-2), $n}')

overlays=()
extra=()
ANDROID_ALL=""
while read -r type scope name path; do
  [ -z "$type" ] && continue
  if [[ "$name" == android-all-* ]]; then ANDROID_ALL=$path; fi
  [ "$type" = aar ] || continue
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$path" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt2 2.19 knows no <macro>: inline each macro's value and drop its definition.
      for f in $(grep -rl '<macro ' "$dir/res" || true); do
        while IFS=$'\t' read -r mname mval; do
          grep -rl "@macro/$mname\b" "$dir/res" | xargs -r sed -i "s#@macro/$mname\([^A-Za-z0-9_]\)#$mval\1#g"
        done < <(grep -oE '<macro name="[^"]+">[^<]*</macro>' "$f" | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#')
        sed -i '/<macro /d' "$f"
      done
    fi
    touch "$dir/.done"
  fi
  dest=$T/classes
  [ "$scope" = test ] && dest=$T/test-classes
  if [ ! -f "$dest/.aar-$name" ]; then
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
    touch "$dest/.aar-$name"
  fi
  [ "$scope" = test ] && continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$T/res-compiled/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$T/res-compiled/$name.zip"
    overlays=("-R" "$T/res-compiled/$name.zip" "${overlays[@]}")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | sed -E 's/package="([^"]+)"/\1/')
    extra+=("$pkg")
  fi
done <<< "$deps"

# Nothing changed since the last link: keep R.java as it is (javac stays incremental).
stamp=$( { cat "$LIST" "$0" src/main/AndroidManifest.xml; echo "$MIN_SDK $TARGET_SDK $FW";
  find $(ls -d src/main/res src/main/assets 2>/dev/null) -type f | sort | xargs -r sha1sum; } | sha1sum | cut -c1-40)
if [ -f $T/app.ap_ ] && [ "$(cat $T/.res-stamp 2>/dev/null)" = "$stamp" ]; then exit 0; fi

# The stub "android" package: public resources of android-all's android.R that framework-res lacks.
STUB=$T/android-stub
if [ ! -f $STUB/android-stub.apk ]; then
  rm -rf $STUB; mkdir -p $STUB/res/values
  aapt dump resources "$FW" | grep -oE 'spec resource 0x[0-9a-f]+ android:[a-z]+/[^:]+' \
    | awk '{print $4}' | sed -E 's/^android://; s/\./_/g' | sort -u > $STUB/have.txt
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for rtype in attr color string id bool dimen style drawable array integer; do
      javap -constants -cp "$ANDROID_ALL" "android.R\$$rtype" 2>/dev/null \
        | grep -oE 'public static final int [A-Za-z0-9_]+ = -?[0-9]+' | awk '{print $5, $7}' \
        | while read -r fname fid; do
          grep -qx "$rtype/$fname" $STUB/have.txt && continue
          rname=$fname; [ "$rtype" = style ] && rname=${fname//_/.}
          printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$rtype" "$rname" "$fid"
          case $rtype in
            attr) echo "  <attr name=\"$rname\"/>";;
            color|drawable) echo "  <$rtype name=\"$rname\">#00000000</$rtype>";;
            string) echo "  <string name=\"$rname\">$rname</string>";;
            id) echo "  <item type=\"id\" name=\"$rname\"/>";;
            bool) echo "  <bool name=\"$rname\">false</bool>";;
            dimen) echo "  <dimen name=\"$rname\">0dp</dimen>";;
            style) echo "  <style name=\"$rname\"/>";;
            array) echo "  <array name=\"$rname\"/>";;
            integer) echo "  <integer name=\"$rname\">0</integer>";;
          esac
        done
    done
    echo '</resources>'
  } > $STUB/res/values/public.xml
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $STUB/AndroidManifest.xml
  aapt2 compile --dir $STUB/res -o $STUB/res.zip
  aapt2 link --manifest $STUB/AndroidManifest.xml -o $STUB/android-stub.apk $STUB/res.zip
fi

rm -rf $T/res-compiled/app.zip $T/generated-sources/r
mkdir -p $T/generated-sources/r
aapt2 compile --dir src/main/res -o $T/res-compiled/app.zip
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra_joined=$(IFS=:; echo "${extra[*]}")
aapt2 link -o $T/app.ap_ -I "$FW" -I $STUB/android-stub.apk \
  --manifest src/main/AndroidManifest.xml --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  --java $T/generated-sources/r ${extra_joined:+--extra-packages "$extra_joined"} \
  --auto-add-overlay "${assets[@]}" "${overlays[@]}" -R $T/res-compiled/app.zip
echo "$stamp" > $T/.res-stamp
