// Stand-in for the Spigot 1.8.8 server's sounds that the plugin plays.
package org.bukkit;

public enum Sound {
	LEVEL_UP, FALL_BIG
}
