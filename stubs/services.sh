#!/usr/bin/env bash
# Installs, when missing, and starts what builds and runs need on this machine: aapt with Android's
# framework resources, and MariaDB holding the centre's database (stubs/centre.sql).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v mariadbd >/dev/null \
		|| [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
	service mariadb start
fi
mariadb < stubs/centre.sql
