/*
 * Handles a player death in one of three branches, depending on whether a killer exists and is
 * still online. Each branch sends configured messages and sounds, removes drops, dropped XP and
 * the broadcast death message, and forces a respawn after 10 ticks. It then updates counters in
 * main.st under keys built from the player's UUID, saves them to main.stats and resends
 * scoreboards. Only a kill by an online killer also raises the killer's Kills and level and resets
 * the victim's level to zero.
 */
package de.evtero.buildffa.main;

import java.io.IOException;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R3.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class EVT_PlayerDeathEvent implements Listener {

	private main plugin;
	public EVT_PlayerDeathEvent(main plugin){
	this.plugin = plugin;
	}
	
	/**
	 * Sends a respawn client command on the player's server connection after time ticks, as if the
	 * client had pressed respawn, so the death screen is skipped. It uses CraftBukkit and server
	 * classes from the v1_8_R3 package, so it works only on that server build.
	 */
	public void respawn (final Player player, int time){
		  Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
		    @Override
		    public void run() {
		      ((CraftPlayer)player).getHandle().playerConnection.a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
		    }
		  }, time);
	}
	
	@EventHandler
	@SuppressWarnings("deprecation")
	public void onDeath(PlayerDeathEvent e){
		String Prefix = plugin.getConfig().getString("Prefix");
		Player p = e.getEntity();
		Player k = p.getKiller();
		
		if(k != null){
			// A killer who is no longer online is handled like a death with no killer: only the
			// victim's death count changes.
			if(k.isOnline()){
				String KillMessage = plugin.getConfig().getString("Messages.KillMessage");
				// %killed% becomes the victim's name and, below, %killer% becomes the killer's
				// name. Both messages get Prefix and a space in front before the & codes are
				// translated.
				KillMessage = KillMessage.replace("%killed%", p.getName());
				
				String KilledMessage = plugin.getConfig().getString("Messages.KilledMessage");
				KilledMessage = KilledMessage.replace("%killer%", k.getName());

				k.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + KillMessage));
				k.playSound(k.getLocation(), Sound.LEVEL_UP, 50, 50);
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + KilledMessage));
				p.playSound(p.getLocation(), Sound.FALL_BIG, 50, 50);
				
				// Clearing the drops and XP leaves nothing on the ground, and the empty death
				// message removes the server-wide death line.
				e.setDroppedExp(0);
				e.getDrops().clear();
				e.setDeathMessage("");
				
				respawn(p, 10);
				
				if(!main.st.contains(p.getUniqueId() + ".Deaths")){
					main.st.addDefault(p.getUniqueId() + ".Deats", 0);
				}
				if(!main.st.contains(k.getUniqueId() + ".Kills")){
					main.st.addDefault(k.getUniqueId() + ".Kills", 0);
				}
				if(!main.st.contains(p.getUniqueId() + ".Coins")){
					main.st.addDefault(p.getUniqueId() + ".Coins", 0);
				}
				if(!main.st.contains(k.getUniqueId() + ".Coins")){
					main.st.addDefault(k.getUniqueId() + ".Coins", 0);
				}
				
				// getInt returns 0 for a missing key, so a first death stores 1. Example: Deaths 4
				// becomes 5, and Kills 0 becomes 1.
				int Deaths = main.st.getInt(p.getUniqueId() + ".Deaths");
				int Kills = main.st.getInt(k.getUniqueId() + ".Kills");
				
				int NewDeaths = Deaths + 1;
				int NewKills = Kills + 1;
				
				main.st.set(p.getUniqueId() + ".Deaths", NewDeaths);
				main.st.set(k.getUniqueId() + ".Kills", NewKills);
				
				try {
					// The file is written on every death. A failed write only prints the stack
					// trace, and the updated values stay in memory.
					main.st.save(main.stats);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
				// The killer's XP level rises by one per kill, for example 3 to 4, while the
				// victim's level drops to 0.
				int Level = k.getLevel();
				int NewLevel = Level + 1;
				k.setLevel(NewLevel);
				
				p.setLevel(0);
				
				// Both players' scoreboards are resent so that they show the new counts.
				ScoreBoard.sendScoreboard(p);
				ScoreBoard.sendScoreboard(k);
			}else{
				String Died = plugin.getConfig().getString("Messages.DiedMessage");
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + Died));
				p.playSound(p.getLocation(), Sound.FALL_BIG, 50, 50);
				
				e.setDroppedExp(0);
				e.getDrops().clear();
				e.setDeathMessage("");
				
				respawn(p, 10);
				
				if(!main.st.contains(p.getUniqueId() + ".Deaths")){
					main.st.addDefault(p.getUniqueId() + ".Deats", 0);
				}
				
				int Deaths = main.st.getInt(p.getUniqueId() + ".Deaths");
				
				int NewDeaths = Deaths + 1;
				
				main.st.set(p.getUniqueId() + ".Deaths", NewDeaths);
				
				try {
					main.st.save(main.stats);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				ScoreBoard.sendScoreboard(p);
			}
		}else{
			String Died = plugin.getConfig().getString("Messages.DiedMessage");
			
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + Died));
			p.playSound(p.getLocation(), Sound.FALL_BIG, 50, 50);
			
			e.setDroppedExp(0);
			e.getDrops().clear();
			e.setDeathMessage("");
			
			respawn(p, 10);
			
			if(!main.st.contains(p.getUniqueId() + ".Deaths")){
				main.st.addDefault(p.getUniqueId() + ".Deats", 0);
			}
			
			int Deaths = main.st.getInt(p.getUniqueId() + ".Deaths");
			
			int NewDeaths = Deaths + 1;
			
			main.st.set(p.getUniqueId() + ".Deaths", NewDeaths);
			
			try {
				main.st.save(main.stats);
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			ScoreBoard.sendScoreboard(p);
		}
	}
	
}
