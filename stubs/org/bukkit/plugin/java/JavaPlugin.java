// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    public Server server;
    public final PluginCommand command = new PluginCommand();

    public abstract void onEnable();

    public Server getServer() {
        return server;
    }

    /**
     * Ignores name; Bukkit looks the command up.
     */
    public PluginCommand getCommand(String name) {
        return command;
    }
}
