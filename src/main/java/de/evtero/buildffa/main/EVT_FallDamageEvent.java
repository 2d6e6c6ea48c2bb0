package de.evtero.buildffa.main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

/**
 * Cancels fall damage, so nobody takes damage from falling in the arena.
 */
public class EVT_FallDamageEvent implements Listener {

	@EventHandler
	public void onFallDamage(EntityDamageEvent e){
		// Only falls are cancelled; every other cause, player hits included, goes through
		// unchanged.
		if(e.getCause() == DamageCause.FALL){
			e.setCancelled(true);
		}
	}
	
}
