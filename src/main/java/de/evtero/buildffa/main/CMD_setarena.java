/*
 * Saves the executing player's current position and facing as the arena point under the Arena keys
 * of main.loc, then writes that configuration to the main.locations file at once. Build mode exits
 * teleport to this point. Having all six keys set is also what the block break and place listeners
 * check.
 */
package de.evtero.buildffa.main;

import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_setarena implements CommandExecutor
{
	private main plugin;
	
	public CMD_setarena (main plugin)
	{
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// The prefix is read from config on each call and joined to messages with a space.
		String Prefix = plugin.getConfig().getString("Prefix");
		if(cmd.getName().equalsIgnoreCase("SetArena"))
		{
			if (sender instanceof Player)
			{
				Player p = (Player) sender;
				if(p.hasPermission("buildffa.setup"))
				{
					if(args.length == 0)
					{
						// X, Y and Z are stored as doubles and yaw and pitch as floats. The world
						// is stored by name so Bukkit.getWorld can look it up later.
						Location arena = p.getLocation();
						main.loc.set("Arena.X", arena.getX());
						main.loc.set("Arena.Y", arena.getY());
						main.loc.set("Arena.Z", arena.getZ());
						main.loc.set("Arena.Yaw", arena.getYaw());
						main.loc.set("Arena.Pitch", arena.getPitch());
						// All six Arena keys have to be present, or joining players get no kit and
						// nobody can break blocks.
						main.loc.set("Arena.World", arena.getWorld().getName());
						try 
						{
							// On a failed save the values stay set in memory but are not on disk,
							// and the player sees CantSaveFile.
							main.loc.save(main.locations);
							String SetArena = plugin.getConfig().getString("Messages.SetArena");
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + SetArena));
						}
						catch (IOException e)
						{
							e.printStackTrace();
							String CantSaveFile = plugin.getConfig().getString("Errors.CantSaveFile");
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + CantSaveFile));
						}
					}
					else
					{
						// Any argument counts as wrong usage.
						String Usage = plugin.getConfig().getString("Errors.SetArenaUsage");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + Usage));
					}
				}
				else
				{
					String NoPerms = plugin.getConfig().getString("Errors.NoPermissions");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + NoPerms));
				}
			}
			else
			{
				String NoPlayer = plugin.getConfig().getString("Errors.NoPlayer");
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + NoPlayer));
			}
		}
		return true;
	}
}
