// Stand-in for the Spigot 1.8.8 server's game modes that the plugin uses.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE
}
