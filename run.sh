#!/usr/bin/env bash
# Starts the mod in the stand-in host (stubs/), as Fabric would, with a console on standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -Dstyle.color=never compile dependency:build-classpath < /dev/null
exec java -cp "target/classes:$(cat target/classpath.txt)" net.fabricmc.loader.Launcher
