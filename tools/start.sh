#!/usr/bin/env bash
# Starts the app under Robolectric against stubs/server: tools/start.sh [oqishang://deep/link]
cd "$(dirname "$0")/.."
exec mvn -B -ntp -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dlink="${1:-}"
