#!/usr/bin/env bash
# Installs and starts MariaDB on localhost, with the database and user plugin and the schema.
set -e
cd "$(dirname "$0")"
if [ ! -x /usr/sbin/mariadbd ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
service mariadb start
mysql -e "create database if not exists plugin;
    create user if not exists 'plugin'@'localhost' identified by 'plugin';
    grant all on plugin.* to 'plugin'@'localhost';"
mysql plugin < src/main/resources/ZYGX_PRE_TRIGGER_CHANGE.sql
