/*
 * Measures round-trip latency between this game server and its proxy over the "bungeeping:ping"
 * plugin-messaging channel. A player running the command sends a JSON payload with their name and
 * the current millisecond clock through their own connection. When a message comes in on the same
 * channel, the time it carries is subtracted from the current clock and the result is shown to the
 * player. Both channel registrations in onEnable must happen before the command or replies can
 * work.
 */
package de.lorvilia.bungeeping.spigot;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class BPSpigotPlugin extends JavaPlugin implements Listener, CommandExecutor, PluginMessageListener {

    private static final Gson gson = new Gson();

    @Override
    public void onEnable() {
        // The command must be declared in the plugin descriptor, otherwise getCommand returns null
        // here.
        getCommand("bungeeping").setExecutor(this);
        getServer().getMessenger().registerOutgoingPluginChannel(this, "bungeeping:ping");
        getServer().getMessenger().registerIncomingPluginChannel(this, "bungeeping:ping", this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            JsonObject jobj = new JsonObject();
            jobj.addProperty("senderName", player.getName());
            // This timestamp is the only value the reply needs: sent at 1000 and received back at
            // 1042 reports 42ms.
            jobj.addProperty("time", System.currentTimeMillis());
            sendMessage(jobj.toString(), player);
            return true;
        } else {
            sender.sendMessage("§cThis command cannot be executed via console");
            return true;
        }
    }

    private void sendMessage(String message, Player p) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(stream);
        try {
            // writeUTF prefixes a two-byte length, which readUTF on the receiving side relies on;
            // the encoded string is limited to 65535 bytes.
            out.writeUTF(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
        p.sendPluginMessage(this, "bungeeping:ping", stream.toByteArray());
    }

    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] bytes) {
        if (!channel.equals("bungeeping:ping")) {
            return;
        }
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        DataInputStream in = new DataInputStream(stream);
        try {
            // The payload must hold a numeric "time" field from this server's clock, so the
            // difference covers both legs of the trip.
            JsonObject jsonObject = gson.fromJson(in.readUTF(), JsonObject.class);
            System.out.println(jsonObject.get("time").getAsLong());
            player.sendMessage("§cThe ping between your bungee and spigot server is " + (System.currentTimeMillis() - jsonObject.get("time").getAsLong()) + "ms");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
