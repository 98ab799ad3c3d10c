#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in the initialize phase):
# puts the unpacked AARs' classes on the class path, runs Debian's aapt over the
# app's res/ and each AAR's res/ to make R.java and the resources apk, and tells Robolectric where they are.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aar="$target/aar"
gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aar" "$gen" "$target/test-classes/com/android/tools"

# 1. the AARs' classes, into target/classes: on the compile and test class path of both compilers and surefire
mkdir -p "$target/classes"
for file in "$aar"/*.aar; do
  dir="${file%.aar}"
  [ -d "$dir" ] || { mkdir -p "$dir" && (cd "$dir" && unzip -qo "$file"); }
  # aapt v1 reads <id name="x"/> only in its <item type="id"/> form
  [ -f "$dir/res/values/values.xml" ] && sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"
done
for jar in "$aar"/*/classes.jar "$aar"/*/libs/*.jar; do
  [ -f "$jar" ] && (cd "$target/classes" && unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null || true)
done

# 2. resources: R for the app and for each AAR's package, and the resources apk
args=(); pkgs=()
for dir in "$aar"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
done
pkgs+=(com.zallezo.gdpr)
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen" "$target/staged-src" && mkdir -p "$gen"
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  "${assets[@]}" --auto-add-overlay --extra-packages "$extra" -I "$framework" -F "$target/resources.apk"

# 3. where Robolectric finds them
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.ralretia.wifi
PROPS
