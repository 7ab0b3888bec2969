#!/usr/bin/env bash
# Links the sources that sources.txt names (paths under src/main/java; a line "!path" leaves a path out)
# into one folder, the build's source root. Usage: stage-sources.sh BASEDIR OUTDIR
set -euo pipefail
B="$1"; OUT="$2"; SRC="$B/src/main/java"
rm -rf "$OUT"; mkdir -p "$OUT"
inc=(); exc=()
while read -r l; do
  l="${l%%#*}"; l="${l//[[:space:]]/}"; [ -z "$l" ] && continue
  if [[ $l == !* ]]; then exc+=("${l#!}"); else inc+=("$l"); fi
done < "$B/sources.txt"
[ ${#inc[@]} -gt 0 ] || exit 0
(cd "$SRC" && find "${inc[@]}" -type f \( -name '*.kt' -o -name '*.java' \)) | sort -u | while read -r f; do
  for e in "${exc[@]}"; do [[ $f == $e || $f == $e/* ]] && continue 2; done
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$SRC/$f" "$OUT/$f"
done
echo "stage-sources: $(find "$OUT" -type l | wc -l) source files"
