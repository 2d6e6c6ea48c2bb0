// Stand-in for the Spigot 1.8.8 server's command sender: a player or the console.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);

}
