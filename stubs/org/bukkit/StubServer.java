// Stand-in for a Spigot server behind a BungeeCord proxy, which sends each plugin message back on its channel.
package org.bukkit;

import de.lorvilia.bungeeping.spigot.BPSpigotPlugin;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.bukkit.plugin.messaging.PluginMessageListenerRegistration;

public class StubServer implements Server, Messenger {
    private final Map<String, PluginMessageListener> listeners = new HashMap<>();

    public Messenger getMessenger() {
        return this;
    }

    /**
     * Does nothing, where Bukkit records the channel for later sends.
     */
    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
    }

    /**
     * Returns null and keeps one listener per channel, where Bukkit returns a registration and
     * allows several.
     */
    public PluginMessageListenerRegistration registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
        listeners.put(channel, listener);
        return null;
    }

    Player player(String name) {
        return new Player() {
            public String getName() {
                return name;
            }

            public void sendMessage(String message) {
                System.out.println("[" + name + "] " + message);
            }

            public void sendPluginMessage(Plugin source, String channel, byte[] message) {
                listeners.get(channel).onPluginMessageReceived(channel, this, message);
            }
        };
    }

    public static void main(String[] args) {
        BPSpigotPlugin plugin = new BPSpigotPlugin();
        StubServer server = new StubServer();
        plugin.server = server;
        plugin.onEnable();
        for (String arg : args) {
            CommandSender sender = arg.equals("console") ? System.out::println : server.player(arg);
            plugin.command.executor.onCommand(sender, plugin.command, "bungeeping", new String[0]);
        }
    }
}
