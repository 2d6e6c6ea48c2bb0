// Stand-in for the Spigot 1.8.8 server's FoodLevelChangeEvent: a player gets hungrier.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class FoodLevelChangeEvent extends PlayerEvent {

	public FoodLevelChangeEvent(Player player) {
		super(player);
	}

}
