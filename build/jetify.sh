#!/bin/bash
# Rewrite the support-library AARs (android-deps' provided-scope AARs, target/jetify-in.txt) to androidx with the
# served Jetifier into target/jetified/, and add the copies to the lists that flatten.sh reads.
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
T=$1
rm -rf "$T/jetified"; mkdir -p "$T/jetified"
args=()
while read -r aar; do args+=("$aar" "$T/jetified/$(basename "$aar")"); done < <({ tr ':' '\n' < "$T/jetify-in.txt"; echo; } | sed '/^$/d')
java -cp "$(cat "$T/jetifier-cp.txt")" "$HERE/Jetify.java" "${args[@]}"
for f in "$T"/jetified/*.aar; do printf ':%s' "$f" >> "$T/aar-main.txt"; printf ':%s' "$f" >> "$T/aar-all.txt"; done
