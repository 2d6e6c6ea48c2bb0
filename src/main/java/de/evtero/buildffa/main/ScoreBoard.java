/*
 * Draws a per-player sidebar by sending raw scoreboard packets straight to the client, bypassing
 * the server-side Bukkit scoreboard. A fresh objective is built on each call, titled from
 * Scoreboard.DisplayName, and filled with nine configured lines in which %kills% and
 * %onlineplayers% are replaced with the player's kill count from stats.yml and the current online
 * count. The static plugin reference must be set through the constructor before sendScoreboard is
 * first called, which main does while loading its files.
 */
package de.evtero.buildffa.main;

import net.minecraft.server.v1_8_R3.IScoreboardCriteria;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardDisplayObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardScore;
import net.minecraft.server.v1_8_R3.Scoreboard;
import net.minecraft.server.v1_8_R3.ScoreboardObjective;
import net.minecraft.server.v1_8_R3.ScoreboardScore;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class ScoreBoard {
	
	/**
	 * Shared by all static calls; it stays null until an instance is constructed, and the config
	 * reads in sendScoreboard depend on it.
	 */
	private static main plugin;
	
	public ScoreBoard(main plugin) {
		
		ScoreBoard.plugin = plugin;
		
	}
	
	public static void sendScoreboard(Player p) {
		
		String displayName = plugin.getConfig().getString("Scoreboard.DisplayName");
		Scoreboard board = new Scoreboard();
        // The objective is registered on a throwaway board that only exists to build packets; its
        // name is the coloured title itself.
        ScoreboardObjective obj = board.registerObjective(ChatColor.translateAlternateColorCodes('&', displayName), IScoreboardCriteria.b);
        // Mode 1 removes and mode 0 creates the objective on the client; both packets refer to the
        // same name.
        PacketPlayOutScoreboardObjective removepacket = new PacketPlayOutScoreboardObjective(obj, 1);
        PacketPlayOutScoreboardObjective createpacket = new PacketPlayOutScoreboardObjective(obj, 0);
        
        // Slot 1 is the sidebar display slot.
        PacketPlayOutScoreboardDisplayObjective display = new PacketPlayOutScoreboardDisplayObjective(1, obj);
        
        // A player with no Kills entry under their UUID in stats.yml shows 0.
        int kills;
        //--------------KILLS--------------
        if(main.st.contains(p.getUniqueId().toString() + ".Kills")) {
        	
        	kills = main.st.getInt(p.getUniqueId().toString() + ".Kills");
        	
        } else {
        	
        	kills = 0;
        	
        }
        
        // Counts everyone online at call time, including the player receiving the board.
        int onlineplayers = Bukkit.getOnlinePlayers().size();
        
        String Kills = String.valueOf(kills);
        String online = String.valueOf(onlineplayers);
        
        String line1 = plugin.getConfig().getString("Scoreboard.Line1");
        line1 = line1.replaceAll("%kills%", Kills);
        line1 = line1.replaceAll("%onlineplayers%", online);
        
        String line2 = plugin.getConfig().getString("Scoreboard.Line2");
        line2 = line2.replaceAll("%kills%", Kills);
        line2 = line2.replaceAll("%onlineplayers%", online);
        
        String line3 = plugin.getConfig().getString("Scoreboard.Line3");
        line3 = line3.replaceAll("%kills%", Kills);
        line3 = line3.replaceAll("%onlineplayers%", online);
        
        String line4 = plugin.getConfig().getString("Scoreboard.Line4");
        line4 = line4.replaceAll("%kills%", Kills);
        line4 = line4.replaceAll("%onlineplayers%", online);
        
        String line5 = plugin.getConfig().getString("Scoreboard.Line5");
        line5 = line5.replaceAll("%kills%", Kills);
        line5 = line5.replaceAll("%onlineplayers%", online);
        
        String line6 = plugin.getConfig().getString("Scoreboard.Line6");
        line6 = line6.replaceAll("%kills%", Kills);
        line6 = line6.replaceAll("%onlineplayers%", online);
        
        String line7 = plugin.getConfig().getString("Scoreboard.Line7");
        line7 = line7.replaceAll("%kills%", Kills);
        line7 = line7.replaceAll("%onlineplayers%", online);
        
        String line8 = plugin.getConfig().getString("Scoreboard.Line8");
        line8 = line8.replaceAll("%kills%", Kills);
        line8 = line8.replaceAll("%onlineplayers%", online);
        
        String line9 = plugin.getConfig().getString("Scoreboard.Line9");
        line9 = line9.replaceAll("%kills%", Kills);
        line9 = line9.replaceAll("%onlineplayers%", online);
        
        // Each line becomes a score entry named by its coloured text, so two lines with identical
        // text would share one entry and the later score would win.
        ScoreboardScore s1 = new ScoreboardScore(board, obj, ChatColor.translateAlternateColorCodes('&', line1));
        ScoreboardScore s2 = new ScoreboardScore(board, obj, ChatColor.translateAlternateColorCodes('&', line2));
        ScoreboardScore s3 = new ScoreboardScore(board, obj, ChatColor.translateAlternateColorCodes('&', line3));
        ScoreboardScore s4 = new ScoreboardScore(board, obj, ChatColor.translateAlternateColorCodes('&', line4));
        ScoreboardScore s5 = new ScoreboardScore(board, obj, ChatColor.translateAlternateColorCodes('&', line5));
        ScoreboardScore s6 = new ScoreboardScore(board, obj, ChatColor.translateAlternateColorCodes('&', line6));
        ScoreboardScore s7 = new ScoreboardScore(board, obj, ChatColor.translateAlternateColorCodes('&', line7));
        ScoreboardScore s8 = new ScoreboardScore(board, obj, ChatColor.translateAlternateColorCodes('&', line8));
        ScoreboardScore s9 = new ScoreboardScore(board, obj, ChatColor.translateAlternateColorCodes('&', line9));
        
        // The sidebar sorts by descending score, so scores 8 down to 0 keep Line1 at the top and
        // Line9 at the bottom.
        s1.setScore(8);
        s2.setScore(7);
        s3.setScore(6);
        s4.setScore(5);
        s5.setScore(4);
        s6.setScore(3);
        s7.setScore(2);
        s8.setScore(1);
        s9.setScore(0);
        
        PacketPlayOutScoreboardScore ps1 = new PacketPlayOutScoreboardScore(s1);
        PacketPlayOutScoreboardScore ps2 = new PacketPlayOutScoreboardScore(s2);
        PacketPlayOutScoreboardScore ps3 = new PacketPlayOutScoreboardScore(s3);
        PacketPlayOutScoreboardScore ps4 = new PacketPlayOutScoreboardScore(s4);
        PacketPlayOutScoreboardScore ps5 = new PacketPlayOutScoreboardScore(s5);
        PacketPlayOutScoreboardScore ps6 = new PacketPlayOutScoreboardScore(s6);
        PacketPlayOutScoreboardScore ps7 = new PacketPlayOutScoreboardScore(s7);
        PacketPlayOutScoreboardScore ps8 = new PacketPlayOutScoreboardScore(s8);
        PacketPlayOutScoreboardScore ps9 = new PacketPlayOutScoreboardScore(s9);
        
        // Removing first clears any objective of the same name left by an earlier call before it
        // is recreated; the display and score packets come after creation because they refer to
        // that objective by name.
        sendPacket(p, removepacket);
        sendPacket(p, createpacket);
        sendPacket(p, display);
        
        sendPacket(p, ps1);
        sendPacket(p, ps2);
        sendPacket(p, ps3);
        sendPacket(p, ps4);
        sendPacket(p, ps5);
        sendPacket(p, ps6);
        sendPacket(p, ps7);
        sendPacket(p, ps8);
        sendPacket(p, ps9);
		
	}
	
	/**
	 * Casting to CraftPlayer reaches the underlying server player's connection, so this only works
	 * on a CraftBukkit server matching the v1_8_R3 classes imported here.
	 */
	public static void sendPacket(Player p, Packet<?> packet) {
		
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
		
	}

}
