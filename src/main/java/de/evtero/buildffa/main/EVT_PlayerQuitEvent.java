/*
 * Builds the quit message from the configured LeaveMessage template, filling in the player's
 * display name and the online and maximum player counts, then schedules a sidebar refresh for
 * everyone still online.
 */
package de.evtero.buildffa.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class EVT_PlayerQuitEvent implements Listener {
	
	private main plugin;
	
	public EVT_PlayerQuitEvent(main plugin) {
		
		this.plugin = plugin;
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		Player p = e.getPlayer();
		//--//------LEAVE-MESSAGE-%PLAYER%----------------
		int onlinePlayers = Bukkit.getOnlinePlayers().size()-1;
		int maxPlayers = Bukkit.getMaxPlayers();
		
		String OnlinePlayers = String.valueOf(onlinePlayers);
		String MaxPlayers = String.valueOf(maxPlayers);
		String LeaveMessage = plugin.getConfig().getString("Messages.LeaveMessage");
		
	    LeaveMessage = LeaveMessage.replaceAll("%maxplayers%", MaxPlayers);
	    LeaveMessage = LeaveMessage.replaceAll("%onlineplayers%", OnlinePlayers);
	    LeaveMessage = LeaveMessage.replaceAll("%player%", p.getDisplayName());
	    
	    // Ampersand codes in the template, such as &7, become colour codes.
	    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', LeaveMessage));
		
	    // Refreshes every board so the online count updates, one tick later, when the leaving
	    // player is no longer online.
	    Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
	    	@Override
	    	public void run() {
	    		for(Player all : Bukkit.getOnlinePlayers()) {
	    			ScoreBoard.sendScoreboard(all);
	    		}
	    	}
	    }, 1L);
	    
	}

}
