#!/usr/bin/env bash
# One entry point for the Maven build of the Android app (no Android SDK, no Gradle).
#   ./build.sh                 -> mvn (default goal: test)
#   ./build.sh <maven args>    -> mvn <maven args>, e.g. ./build.sh -q test-compile exec:exec@run
set -euo pipefail
cd "$(dirname "$0")"

# aapt 1 + the API 29 framework resources, from Debian.
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  if [ "$(id -u)" = 0 ]; then
    apt-get update -q >/dev/null
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res >/dev/null
  else
    echo "needs: apt-get install aapt android-framework-res" >&2; exit 1
  fi
fi

# Maven core extension that makes Maven resolve AAR graphs (build/aar-ext/AarSupport.java),
# compiled against the Maven that runs it. --release 11: the Sisu index scanner of Debian's
# Maven 3.8.7 silently skips classes newer than Java 14.
ext=build/aar-ext/target/aar-ext.jar
src=build/aar-ext/AarSupport.java
if [ ! -f "$ext" ] || [ "$src" -nt "$ext" ]; then
  lib="${MAVEN_HOME:-$(dirname "$(readlink -f "$(command -v mvn)")")/..}/lib"
  out=build/aar-ext/target/classes
  rm -rf build/aar-ext/target && mkdir -p "$out/META-INF/sisu"
  javac --release 11 -nowarn -d "$out" -cp "$lib/*" "$src"
  printf "%s\n" build.aar.AarSupport build.aar.AarSupport\$AarHandler build.aar.AarSupport\$AarClasses > "$out/META-INF/sisu/javax.inject.Named"
  jar cf "$ext" -C "$out" .
fi

exec mvn -Dmaven.ext.class.path="$PWD/$ext" "$@"
