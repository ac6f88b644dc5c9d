#!/usr/bin/env bash
# Opens countryDetail for a country (default France) against the country stand-in on port 8081.
set -e
cd "$(dirname "$0")"
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
CP=target/classes:$(cat target/cp.txt)
java -cp "$CP" restcountries.CountryServer 8081 &
trap 'kill $!' EXIT
until (exec 3<>/dev/tcp/localhost/8081) 2>/dev/null; do kill -0 $!; sleep 0.2; done
java -cp "$CP" -Dweb.host=http://localhost:8081 com.google.appinventor.components.runtime.Form \
	valvadex.ai_silicekim.CountryInfo.countryDetail "${1:-France}"
