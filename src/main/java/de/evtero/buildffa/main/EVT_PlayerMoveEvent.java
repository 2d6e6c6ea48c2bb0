/*
 * Kills any living player who moves below height zero, and seeds an in-memory Arena.Low value of 0
 * in the locations config when that key is absent.
 */
package de.evtero.buildffa.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class EVT_PlayerMoveEvent implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		//----------KILL Y---------
		double Y = p.getLocation().getY();
		
		if(!main.loc.contains("Arena.Low")) {
				
			main.loc.set("Arena.Low", 0);
			
		}
		
		if(Y < 0) {
					
			if(!p.isDead()) {
						
				p.setHealth(0);
						
			}
					
				}
		
	}

}
