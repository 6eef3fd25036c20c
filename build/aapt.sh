#!/bin/bash
# Run Debian's aapt over the app's res (and assets) and the res of every AAR that maven-dependency-plugin
# listed (runtime scope, resolution order): R.java for the app package and for every AAR package, and
# target/resources.ap_ (resources.arsc + binary AndroidManifest.xml + compiled res/) for Robolectric.
# usage: aapt.sh <src/main> <build-dir> <app-package> <include.apk> <fix: none|29|33>
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
MAIN=$1; TARGET=$2; APP_PKG=$3; INCLUDE=$4; FIX=${5:-none}
# packages whose R.java is a first-commit file: aapt must not write a second one
OWN_R='androidx.cardview|com.github.dalvovel.pikkel'
AARS=$TARGET/aars; GEN=$TARGET/generated-sources/r
rm -rf "$AARS" "$GEN" "$TARGET/aars-fixed"; mkdir -p "$AARS" "$GEN"
resdirs=(); pkgs=(); i=0
while read -r aar; do
  i=$((i+1)); d=$AARS/$(printf '%03d' $i)-$(basename "$aar" .aar)
  mkdir -p "$d"; (cd "$d" && jar xf "$aar" AndroidManifest.xml res 2>/dev/null || true)
  [ -d "$d/res" ] && resdirs+=("$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done < <({ tr ':' '\n' < "$TARGET/aar-main.txt"; echo; } | sed '/^$/d')
if [ "$FIX" != none ] && [ ${#resdirs[@]} -gt 0 ]; then
  mapfile -t resdirs < <(python3 "$HERE/fixres.py" "$FIX" "$TARGET/aars-fixed" "${resdirs[@]}")
fi
resargs=(); for r in "${resdirs[@]}"; do resargs+=(-S "$r"); done
assets=(); [ -d "$MAIN/assets" ] && assets=(-A "$MAIN/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vxF "$APP_PKG" | grep -vxE "$OWN_R" | sort -u | paste -sd: -)
echo "aapt.sh: ${#resdirs[@]} AAR res dirs, ${#pkgs[@]} AAR packages, -I $INCLUDE, fix=$FIX"
aapt package -f -m --auto-add-overlay \
  -M "$MAIN/AndroidManifest.xml" \
  -S "$MAIN/res" "${resargs[@]}" "${assets[@]}" \
  -I "$INCLUDE" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"
