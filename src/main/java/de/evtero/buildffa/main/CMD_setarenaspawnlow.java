/*
 * Records the executing player's Y coordinate as Arena.Spawn.Low in main.loc and saves it to
 * main.locations. The block place listener uses that height to decide which placements follow the
 * sandstone rules. Only the height is kept, not X, Z or the world.
 */
package de.evtero.buildffa.main;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_setarenaspawnlow implements CommandExecutor
{
	private main plugin;
	
	public CMD_setarenaspawnlow (main plugin)
	{
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		String Prefix = plugin.getConfig().getString("Prefix");
		// The player check comes before the command name check, so the console gets NoPlayer
		// whatever command this executor is bound to.
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("SetArenaSpawnLow"))
			{
				if(p.hasPermission("buildffa.setup"))
				{
					if(args.length == 0)
					{
						// For example, a player standing at Y 64.0 makes 64.0 the limit, and
						// placed blocks with a Y below it count as below the spawn.
						double Low = p.getLocation().getY();
						main.loc.set("Arena.Spawn.Low", Low);
						try 
						{
							main.loc.save(main.locations);
							String Set = plugin.getConfig().getString("Messages.ArenaSpawnLowSet");
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + Set));
						}
						catch (IOException e)
						{
							// A failed save only prints the stack trace; the player gets no
							// message.
							e.printStackTrace();
						}
					}
					else
					{
						String SetArenaSpawnLowUsage = plugin.getConfig().getString("Errors.SetArenaSpawnLowUsage");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + SetArenaSpawnLowUsage));
					}
				}
				else
				{
					String NoPerms = plugin.getConfig().getString("Errors.NoPermissions");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + NoPerms));
				}
			}
		}
		else
		{
			String NoPlayer = plugin.getConfig().getString("Errors.NoPlayer");
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + NoPlayer));
		}
		return true;
	}
}
