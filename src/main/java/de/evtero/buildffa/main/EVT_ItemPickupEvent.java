/*
 * Cancels item pickups for any player not contained in plugin.Build; players in that collection
 * pick items up normally. The plugin instance comes in through the constructor.
 */
package de.evtero.buildffa.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class EVT_ItemPickupEvent implements Listener {
	
	private main plugin;
	
	public EVT_ItemPickupEvent(main plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onItemPickup(PlayerPickupItemEvent e){
		Player p = e.getPlayer();
		
		if(!plugin.Build.contains(p)){
			e.setCancelled(true);
		}
	}
	
}
