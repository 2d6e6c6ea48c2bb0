/*
 * Shows the sending player their stats as up to six configurable chat lines. Kills and deaths are
 * read from main.st under the player's UUID and filled into the %kills%, %deaths% and %kdr%
 * placeholders. Lines missing from the config are skipped.
 */
package de.evtero.buildffa.main;

import java.text.DecimalFormat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_stats implements CommandExecutor
{
	private main plugin;
	
	public CMD_stats (main plugin)
	{
		this.plugin = plugin;
	}
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if (sender instanceof Player)
        {
            Player p = (Player)sender;
            String Line1 = plugin.getConfig().getString("Messages.Stats.Line1");
            // %player% is filled with the player's name.
            Line1 = Line1.replace("%player%", p.getName());
            String Line2 = plugin.getConfig().getString("Messages.Stats.Line2");
            String Line3 = plugin.getConfig().getString("Messages.Stats.Line3");
            // The string is read before the contains check but is only used when the key exists; a
            // missing count shows as "0".
            String Kills = main.st.getString(p.getUniqueId() + ".Kills");
            if(!main.st.contains(p.getUniqueId() + ".Kills"))
            {
                Line3 = Line3.replace("%kills%", "0");
            }
            else
            {
                Line3 = Line3.replace("%kills%", Kills);
            }
            String Line4 = plugin.getConfig().getString("Messages.Stats.Line4");
            String Deaths = main.st.getString(p.getUniqueId() + ".Deaths");
            if(!main.st.contains(p.getUniqueId() + ".Deaths"))
            {
                Line4 = Line4.replace("%deaths%", "0");
            }
            else
            {
                Line4 = Line4.replace("%deaths%", Deaths);
            }
            String Line5 = plugin.getConfig().getString("Messages.Stats.Line5");
            // getInt supplies the numbers for the ratio, which are only used in the last branch,
            // where both keys exist.
            int KDRKills = main.st.getInt(p.getUniqueId() + ".Kills");
            int KDRDeaths = main.st.getInt(p.getUniqueId() + ".Deaths");
            // There are four cases, by which keys exist. None gives 0, only kills shows the kill
            // count itself as the ratio, only deaths gives 0, and both divide kills by deaths.
            if(!main.st.contains(p.getUniqueId() + ".Kills") && !main.st.contains(p.getUniqueId() + ".Deaths"))
            {
                Line5 = Line5.replace("%kdr%", "0");
            }
            else if (main.st.contains(p.getUniqueId() + ".Kills") && !main.st.contains(p.getUniqueId() + ".Deaths"))
            {
                Line5 = Line5.replace("%kdr%", main.st.getString(p.getUniqueId() + ".Kills"));
            }
            else if(!main.st.contains(p.getUniqueId() + ".Kills") && main.st.contains(p.getUniqueId() + ".Deaths"))
            {
                Line5 = Line5.replace("%kdr%", "0");
            }
            else if(main.st.contains(p.getUniqueId() + ".Kills") && main.st.contains(p.getUniqueId() + ".Deaths"))
            {
            	// The cast to double comes before the division, so the ratio is not cut down to an
            	// integer.
            	double KDR = (double) KDRKills / KDRDeaths;
                // "#.##" keeps at most two decimals and drops trailing zeros. For example, 7 kills
                // and 3 deaths give 2.333… shown as "2.33", 10 and 4 give "2.5", and 6 and 3 give
                // "2".
                DecimalFormat df = new DecimalFormat("#.##");
                String KDRString = df.format(KDR);
                Line5 = Line5.replace("%kdr%", KDRString);
            }
            String Line6 = plugin.getConfig().getString("Messages.Stats.Line6");
            // Five blank lines push older chat up before the stats.
            p.sendMessage(" ");
            p.sendMessage(" ");
            p.sendMessage(" ");
            p.sendMessage(" ");
            p.sendMessage(" ");
            if (Line1 != null) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Line1));
            }
            if (Line2 != null) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Line2));
            }
            if (Line3 != null) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Line3));
            }
            if (Line4 != null) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Line4));
            }
            if(Line5 != null) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Line5));
            }
            if(Line6 != null) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Line6));
            }
        }
        return true;
    }
}
