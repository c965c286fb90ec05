#!/usr/bin/env bash
# tools/diag.sh [java|kotlin|both]: compiles EVERY source under src/main/java, the excluded ones too, and writes
# the errors to target/diag-java.txt and target/diag-kotlin.txt, to measure what still keeps files out of the
# build (most of the screens form one dependency cycle and can only enter together). Run `mvn -B -q compile` first.
set -u
cd "$(dirname "$0")/.."
W=$(pwd); what=${1:-both}; M=${M2_REPO:-$HOME/.m2/repository}
mkdir -p target
[ -f target/cp.txt ] && [ target/cp.txt -nt libs/pom.xml ] || mvn -B -q compile dependency:build-classpath -Dmdep.outputFile="$W/target/cp.txt" -Dmdep.includeScope=compile >/dev/null
CP="$W/libs/target/classes:$(tr ':' '\n' < target/cp.txt | grep '\.jar$' | tr '\n' ':')"
if [ "$what" != kotlin ]; then
  out=$(mktemp -d)
  { find src/main/java stubs/java app/target/android-res/r-src -name '*.java' 2>/dev/null; } > "$out/files"
  javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 200000 -XDshould-stop.ifError=FLOW -d "$out/cls" -cp "$CP" -sourcepath "" @"$out/files" > target/diag-java.txt 2>&1
  rm -rf "$out"
  echo "java: $(grep -c ': error:' target/diag-java.txt) errors in $(grep ': error:' target/diag-java.txt | cut -d: -f1 | sort -u | wc -l) files"
fi
if [ "$what" != java ]; then
  K=$(sed -n 's#.*<kotlin.version>\(.*\)</kotlin.version>.*#\1#p' pom.xml)
  KC=$(ls "$M/org/jetbrains/kotlin/kotlin-compiler/$K/kotlin-compiler-$K.jar" "$M/org/jetbrains/kotlin/kotlin-stdlib/$K/kotlin-stdlib-$K.jar" "$M/org/jetbrains/kotlin/kotlin-script-runtime/$K/kotlin-script-runtime-$K.jar" "$M"/org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar "$M"/org/jetbrains/intellij/deps/trove4j/1.0.20200330/*.jar "$M"/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/*1.6.4.jar "$M"/org/jetbrains/annotations/13.0/*.jar | tr '\n' ':')
  out=$(mktemp -d)
  java -Xmx3g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
    -Xnullability-annotations=@android.annotation:warn -nowarn -cp "$CP" -d "$out/cls" src/main/java app/target/android-res/r-src stubs/java > target/diag-kotlin.txt 2>&1
  rm -rf "$out"
  echo "kotlin: $(grep -c 'error:' target/diag-kotlin.txt) errors in $(grep 'error:' target/diag-kotlin.txt | cut -d: -f1 | sort -u | wc -l) files"
fi
