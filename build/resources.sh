#!/usr/bin/env bash
# Makes R and the resource package from src/main/res and the unpacked AARs' res with Debian's aapt,
# and puts the AARs' classes where javac and surefire see them.
set -euo pipefail
target=target
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/aar-test-classes"
res_args=()
packages=app.ads
for file in "$target"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar=$target/aars/$name
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  if [ -f "$aar/classes.jar" ]; then
    case "$name" in
      monitor|espresso-idling-resource) unzip -qo "$aar/classes.jar" -d "$target/aar-test-classes" ;;
      *) unzip -qo "$aar/classes.jar" -d "$target/classes" ;;
    esac
  fi
  case "$name" in monitor|espresso-idling-resource) continue ;; esac
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    find "$aar/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    # aapt 1 takes no format on a framework attribute and no forward @id reference in a layout.
    find "$aar/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$aar/res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$aar/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  packages="$packages:$pkg"
done
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res_args[@]}" \
  --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk -F "$target/bullsandcows.ap_"
