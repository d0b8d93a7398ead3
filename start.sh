#!/usr/bin/env bash
# Starts a local Spigot 1.8.8 server with KitPvP in it; console commands are read on standard input.
#   PORT=25565        the port it listens on, at 127.0.0.1
#   SERVER_DIR=server the server's folder (worlds, config, plugins/KitPvP/)
#   EULA=true         your acceptance of Minecraft's EULA (https://aka.ms/MinecraftEULA), written to eula.txt
set -e
cd "$(dirname "$0")"
[ -f target/KitPvP.jar ] && [ -f target/spigot.jar ] || mvn -q -B package
jar="$PWD/target/spigot.jar"
dir="${SERVER_DIR:-server}"
mkdir -p "$dir/plugins"
cp target/KitPvP.jar "$dir/plugins/KitPvP.jar"
# offline mode stands in for Mojang's sign-in service
cat > "$dir/server.properties" <<PROPS
online-mode=false
server-ip=127.0.0.1
server-port=${PORT:-25565}
level-type=FLAT
spawn-monsters=false
PROPS
[ "${EULA:-}" = true ] && echo "eula=true" > "$dir/eula.txt"
cd "$dir"
exec java -Xmx1G -cp "$jar" org.bukkit.craftbukkit.Main nogui
