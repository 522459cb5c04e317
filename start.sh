#!/usr/bin/env bash
# Builds the app, starts MariaDB and the stand-in servers, and runs it under Robolectric from
# LogoActivity, saving a screenshot of each screen under target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
bash stubs/services.sh
mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
