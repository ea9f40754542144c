// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public interface Player extends CommandSender {
    String getName();

    void sendPluginMessage(Plugin source, String channel, byte[] message);
}
