#!/usr/bin/env bash
# The README's start command: brings up the broker (Debian's mosquitto) and the feed stand-in on
# this machine, then starts an activity under Robolectric (stubs/host/AppHost.java), prints the
# texts on its screen and writes a PNG of it. Arguments are AppHost's -D settings.
# Example: bash stubs/start.sh -Dactivity=com.test.live.khailagai.KhaiLagaiActivity -Dextras=Team1=India,Team2=Australia,pid=7,set=1
set -uo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -DskipTests test-compile || exit 1
pgrep -x mosquitto >/dev/null || { mosquitto -c stubs/mosquitto.conf -d; sleep 1; }
feed=""
if [ -f stubs/java/feed/FeedServer.java ]; then
  mkdir -p stubs/feed
  mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
  java $(printf '%s\n' "$@" | grep '^-Dlive\.broker\.') -cp "target/classes:$(cat target/cp.txt)" feed.FeedServer stubs/feed & feed=$!
  sleep 2
fi
mvn -B -q surefire:test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false "$@"
rc=$?
[ -n "$feed" ] && kill "$feed"
exit $rc
