/*
 * Lets only players in plugin.Build break blocks once the arena point is fully set in main.loc.
 * While any of its six keys is missing, every break is cancelled, builders included.
 */
package de.evtero.buildffa.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class EVT_BlockBreakEvent implements Listener
{
	private main plugin;
	
	public EVT_BlockBreakEvent (main plugin)
	{
		this.plugin = plugin;
	}
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e)
	{
		Player p = e.getPlayer();
		if(main.loc.contains("Arena.X") && main.loc.contains("Arena.Y") && main.loc.contains("Arena.Z") && main.loc.contains("Arena.World") && main.loc.contains("Arena.Yaw") && main.loc.contains("Arena.Pitch"))
		{
			if(!plugin.Build.contains(p))
			{
				e.setCancelled(true);
			}
		}
		else
		{
			e.setCancelled(true);
		}
	}
}
