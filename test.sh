#!/bin/sh
set -e
out=$(mvn -B -q package exec:java -Dexec.mainClass=org.bukkit.StubServer -Dexec.args="Alex console")
echo "$out"
echo "$out" | grep -qx '\[Alex\] §cThe ping between your bungee and spigot server is [0-9]*ms'
echo "$out" | grep -qx '§cThis command cannot be executed via console'
echo "2 passed, 0 failed"
