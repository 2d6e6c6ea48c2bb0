package de.evtero.buildffa.main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Cancels hits on players who stand at or above Arena.Spawn.Low; below it they fight, the same
 * line that EVT_BlockPlaceEvent uses for sandstone.
 */
public class EVT_EntityDamageByEntityEvent implements Listener {

	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e){
		// Uses the victim's height, not the attacker's; at exactly the stored height the hit is
		// still cancelled.
		if(e.getEntity().getLocation().getY() >= main.loc.getDouble("Arena.Spawn.Low")){
			e.setCancelled(true);
		}
	}
	
}
