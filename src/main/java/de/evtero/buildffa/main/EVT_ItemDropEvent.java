/*
 * Cancels every item drop, so no player can throw items out of the inventory.
 */
package de.evtero.buildffa.main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class EVT_ItemDropEvent implements Listener {

	@EventHandler
	public void ItemDropEvent(PlayerDropItemEvent e){
		e.setCancelled(true);
	}
	
}
