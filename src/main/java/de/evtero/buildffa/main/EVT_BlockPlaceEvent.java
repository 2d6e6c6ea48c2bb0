/*
 * Controls block placement by height, block type and build mode membership. Below Arena.Spawn.Low,
 * non-builders may only place sandstone, which later becomes a redstone block and then air. At or
 * above that height, only builders may place once the arena point is complete, and anyone may
 * place while it is not.
 */
package de.evtero.buildffa.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class EVT_BlockPlaceEvent implements Listener
{
	private main plugin;
	
	public EVT_BlockPlaceEvent (main plugin)
	{
		this.plugin = plugin;
	}
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e)
	{
		Player p = e.getPlayer();
		final Material BlockType = e.getBlock().getType();
		final Location BlockLoc = e.getBlock().getLocation();
		// With no Arena.Spawn.Low saved, getDouble yields 0.0, so only blocks below Y 0 count as
		// below the spawn.
		double ArenaSpawnLow = main.loc.getDouble("Arena.Spawn.Low");
		if (BlockLoc.getY() < ArenaSpawnLow)
		{
			// Sandstone placed by a builder matches neither branch, so the event is left as it was
			// and the block stays.
			if (BlockType != Material.SANDSTONE)
			{
				if (plugin.Build.contains(p))
				{
					e.setCancelled(false);
				}
				else
				{
					e.setCancelled(true);
				}
			}
			else if (BlockType == Material.SANDSTONE && !plugin.Build.contains(p))
			{
				// Placed sandstone turns into redstone after a while and then vanishes
				Bukkit.getScheduler().runTaskLater(plugin, new Runnable()
				{
					public void run()
					{
						// 60 ticks (three seconds) after placement, the spot becomes a redstone
						// block, whatever is there by then.
						BlockLoc.getBlock().setType(Material.REDSTONE_BLOCK);
					}
				}, 60L);
				Bukkit.getScheduler().runTaskLater(plugin, new Runnable()
				{
					public void run()
					{
						// At 100 ticks, five seconds after placement, the spot is set to air.
						BlockLoc.getBlock().setType(Material.AIR);
					}
				}, 100L);
			}
		}
		else if(main.loc.contains("Arena.X") && main.loc.contains("Arena.Y") && main.loc.contains("Arena.Z") && main.loc.contains("Arena.World") && main.loc.contains("Arena.Yaw") && main.loc.contains("Arena.Pitch"))
		{
			if(plugin.Build.contains(p))
			{
				e.setCancelled(false);
				// setBuild is set along with the cancel flag so both agree.
				e.setBuild(true);
			}
			else
			{
				e.setCancelled(true);
				e.setBuild(false);
			}
		}
		else
		{
			e.setCancelled(false);
			e.setBuild(true);
		}
	}
}
