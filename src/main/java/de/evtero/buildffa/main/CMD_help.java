/*
 * Prints a five-step setup guide in German as chat lines. The steps are: set a fallback spawn, set
 * an arena at its spawn, set the arena's low kill height, set the spawn's low height, and let
 * players join with kb join, which stores their items in playeritems.yml. It only answers the
 * KnockBackFFA command with exactly one argument among Tutorial, Help or Setup, sent by a player
 * holding knockbackffa.setup. Every other case sends nothing.
 */
package de.evtero.buildffa.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_help implements CommandExecutor
{
	/**
	 * This command takes no plugin reference and reads no config, so all its text is fixed in the
	 * code. Non-players and callers without the permission get no error message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (sender instanceof Player)
		{
			Player p = (Player)sender;
			if(cmd.getName().equalsIgnoreCase("KnockBackFFA"))
			{
				if(args.length == 1)
				{
					// The three accepted words are compared case-insensitively, so "setup" and
					// "SETUP" both match.
					if(args[0].equalsIgnoreCase("Tutorial") || args[0].equalsIgnoreCase("Help") || args[0].equalsIgnoreCase("Setup"))
					{
						if(p.hasPermission("knockbackffa.setup"))
						{
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lSchritt 1:"));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Setze mit &e&l/setfallbackspawn &7eine Position, wo die Spieler hinteleportiert werden, wenn sie das Spiel verlassen."));
							// A line holding one space serves as a blank separator between steps.
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', " "));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lSchritt 2:"));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Setze eine Arena mit &e&l/setarena <Arena-Name>&7. Fuehre den Befehl am Spawn der Arena aus. Dort werden spaeter die Spieler hinteleportiert, wenn sie das Spiel betreten."));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', " "));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lSchritt 3:"));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Setze die Low-Position einer Arena mit &e&l/setarenalow <Arena-Name>&7. Wenn Spieler herunterfallen, werden sie ab dieser Y-Koordinate gekillt."));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', " "));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lSchritt 4:"));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Setze die Low-Position eines Spawns in einer Arena mit &e&l/setarenaspawnlow <Arena-Name>&7. Wenn sich Spieler \u00fcber dieser Koordinate befinden, koennen sie sich dort nicht schlagen oder die Bloecke aus dem Shop platzieren."));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', " "));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lSchritt 5:"));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Spieler koennen sich in die Arena teleportieren mit &e&l/kb join <Arena-Name>&7. Deren Items, Ruestungen, XP und Level werden dabei in der Datei playeritems.yml gespeichert."));
						}
					}
				}
			}
		}
		return true;
	}
}
