#!/usr/bin/env bash
# Builds the jar, starts the gateway stand-in on the port of the main settings' gateurl (8950),
# runs example/Example.java against it from the packaged jar, and stops the stand-in.
# "run.sh gateway" builds the jar and only starts the stand-in, in the foreground.
set -euo pipefail
cd "$(dirname "$0")/.."

PORT=8950
OPENS="--add-opens java.base/java.net=ALL-UNNAMED --add-exports java.base/sun.security.util=ALL-UNNAMED"

mvn -q -B package -DskipTests
mvn -q -B org.apache.maven.plugins:maven-dependency-plugin:3.6.1:build-classpath \
    -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=runtime
CP="target/security-1.0.0.jar:$(cat target/classpath.txt)"

if [ "${1:-}" = gateway ]; then
    exec java -cp "$CP" gateway.GatewayStandIn "$PORT"
fi

javac -d target/example -cp "$CP" example/Example.java
java -cp "$CP" gateway.GatewayStandIn "$PORT" &
GATEWAY=$!
trap 'kill "$GATEWAY"' EXIT
for _ in $(seq 50); do
    (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && break
    sleep 0.2
done

java $OPENS -cp "target/example:$CP" Example
