// Stand-in for the Spigot 1.8.8 server's PlayerInteractEvent: a player uses the item in hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEvent extends PlayerEvent {

	public PlayerInteractEvent(Player player) {
		super(player);
	}

}
