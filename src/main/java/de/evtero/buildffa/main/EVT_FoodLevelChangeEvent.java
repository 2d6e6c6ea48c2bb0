/*
 * Keeps every player's hunger bar fixed by cancelling every food level change, whatever its cause.
 */
package de.evtero.buildffa.main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class EVT_FoodLevelChangeEvent implements Listener {

	@EventHandler
	public void onFoodLevelChangeEvent(FoodLevelChangeEvent e){
		e.setCancelled(true);
	}
	
}
