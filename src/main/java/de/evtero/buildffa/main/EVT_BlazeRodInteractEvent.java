/*
 * Launches a player straight up when they use a blaze rod while the block beneath them is air.
 * Flight is allowed for 40 ticks afterwards, and one rod is used up.
 */
package de.evtero.buildffa.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class EVT_BlazeRodInteractEvent implements Listener
{
	private main plugin;
	
	public EVT_BlazeRodInteractEvent (main plugin)
	{
		this.plugin = plugin;
	}
	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		final Player p = e.getPlayer();
		// A one-item rod with the configured Save name is built on every interact, so it can be
		// passed to Inventory.remove below.
		String SaveDisplayName = main.kbi.getString("Save.DisplayName");
		ItemStack Save = new ItemStack(Material.BLAZE_ROD, 1);
		ItemMeta SaveMeta = Save.getItemMeta();
		SaveMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', SaveDisplayName));
		Save.setItemMeta(SaveMeta);
		if(p.getItemInHand().getType() == Material.BLAZE_ROD)
		{
			// The block one below the feet must be air, so the launch only fires while the player
			// is airborne or standing over a gap.
			if(p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.AIR)
			{
				// Multiplying by 0 clears X and Z, so the push is straight up with a Y velocity of
				// 15.
				Vector v = p.getLocation().getDirection().multiply(0).setY(15);
				p.setVelocity(v);
				p.setAllowFlight(true);
				// 40 ticks is two seconds at 20 ticks per second, after which flight is switched
				// off again.
				Bukkit.getScheduler().runTaskLater(plugin, new Runnable()
				{
					public void run()
					{
						p.setAllowFlight(false);
					}
				}, 40L);
				int Items = p.getItemInHand().getAmount();
				if(Items > 1)
				{
					p.getItemInHand().setAmount(Items-1);
				}
				else if(Items == 1)
				{
					// With one rod left, remove takes out stacks equal to the one-item named rod.
					p.getInventory().remove(Save);
				}
			}
		}
	}
}
