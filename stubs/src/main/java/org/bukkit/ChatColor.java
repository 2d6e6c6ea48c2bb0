// Stand-in for the Spigot 1.8.8 server's ChatColor: hands on to bungeecord-chat's ChatColor.
package org.bukkit;

public final class ChatColor {

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}

}
