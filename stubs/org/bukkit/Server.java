// Bukkit stand-in.
package org.bukkit;

import org.bukkit.plugin.messaging.Messenger;

public interface Server {
    Messenger getMessenger();
}
