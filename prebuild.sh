# Puts each AAR's classes on the class path (target/classes) and links the app's and the AARs'
# resources with Debian's aapt into target/app.apk, the package Robolectric loads, and R classes;
# compiles stubs/ onto the test class path.
set -e
mkdir -p target/aar target/r
res= packages=
for aar in "$@"; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  if [ -d "$dir/res" ]; then
    # Debian's aapt (API 29) knows neither <id> tags nor android:lStar.
    find "$dir/res" -path '*/values*.xml' \
      -exec sed -i 's/<id name=/<item type="id" name=/; /android:lStar/d' {} +
    res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J target/r -F target/app.apk
javac -nowarn -d target/classes $(find target/r -name '*.java')
javac -nowarn -d target/test-classes $(find stubs -name '*.java')
