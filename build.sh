# Builds the app, links its resources with R.java's ids, and runs its test under Robolectric.
set -e
mvn -q test-compile
m=~/.m2/repository
awk '/class/{t=$5}/ int /{printf "com.pritavo.books10276:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/pritavo/books10276/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.apk target/res.zip
unzip -p $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar >target/m.jar
cd target/test-classes && jar xf ../m.jar && cd ../..
mvn surefire:test
