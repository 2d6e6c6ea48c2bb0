// Stand-in for the Spigot 1.8.8 server's PlayerDeathEvent: a player has died, with the drops,
// experience and message that the death leaves.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends Event {

	private final Player entity;
	private final List<ItemStack> drops;
	private String deathMessage;
	private int droppedExp;

	public PlayerDeathEvent(Player entity, List<ItemStack> drops, int droppedExp, String deathMessage) {
		this.entity = entity;
		this.drops = drops;
		this.droppedExp = droppedExp;
		this.deathMessage = deathMessage;
	}

	public Player getEntity() {
		return entity;
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	public String getDeathMessage() {
		return deathMessage;
	}

	public void setDeathMessage(String deathMessage) {
		this.deathMessage = deathMessage;
	}

	public int getDroppedExp() {
		return droppedExp;
	}

	public void setDroppedExp(int droppedExp) {
		this.droppedExp = droppedExp;
	}

}
