// Stand-in for the Spigot 1.8.8 server's enchantments that the plugin uses.
package org.bukkit.enchantments;

public enum Enchantment {
	KNOCKBACK, DURABILITY, ARROW_INFINITE, ARROW_DAMAGE
}
