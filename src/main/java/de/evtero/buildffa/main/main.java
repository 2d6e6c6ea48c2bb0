/*
 * Plugin entry point that loads the configuration and three YAML data files, fills in default item
 * names, and wires up commands and event listeners. The data files are held in public static
 * fields so listeners and ScoreBoard can read them without a plugin reference. onEnable runs the
 * loaders in a fixed order: files must be loaded before defaults are written into them, and
 * ScoreBoard is constructed during file loading so its static plugin reference exists before any
 * listener asks for a board.
 */
package de.evtero.buildffa.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

	ArrayList<Player> Build = new ArrayList<Player>();
	/**
	 * Built once when the plugin object is created, appending a white colour code so text that
	 * follows the prefix starts white.
	 */
	public String Prefix = getConfig().getString("Prefix") + " &f";
    /**
     * Each File is paired with a FileConfiguration: the File is the save target and the
     * FileConfiguration holds the in-memory content, so changes made through set reach disk only
     * when saved.
     */
    public static File locations;
    public static FileConfiguration loc;
    public static File knockbackffaitems;
    public static FileConfiguration kbi;
    public static File stats;
    public static FileConfiguration st;
    private static ScoreBoard sb;
    
	@Override
	public void onEnable() {
		
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&6BuildFFA&7] &aLoading contents"));
		loadConfig();
		loadFiles();
		addStringsToFiles();
		loadCommands();
		loadEvents();	
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&6BuildFFA&7] &aPlugin enabled - Version: &cv" + getDescription().getVersion()));
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&6BuildFFA&7] &aDeveloped by &cExampleDev"));
		
	}
	
	public void onDisable() {
		
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&6BuildFFA&7] &aPlugin disabled"));
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&6BuildFFA&7] &aDeveloped by &cExampleDev"));
		
	}
	
	/**
	 * copyDefaults merges defaults from the bundled config.yml into the loaded config, and
	 * saveDefaultConfig writes the bundled file only when none exists yet.
	 */
	public void loadConfig() {
		
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		
	}
	
	public void loadFiles() {
		
		// Paths are relative to the server's working directory; loadConfiguration yields an empty
		// configuration when a file does not exist yet, so a first start works with no data files.
		locations = new File("plugins/BuildFFA", "locations.yml");
		loc = YamlConfiguration.loadConfiguration(locations);

		knockbackffaitems = new File("plugins/BuildFFA", "ingameitems.yml");
		kbi = YamlConfiguration.loadConfiguration(knockbackffaitems);
		
		stats = new File("plugins/BuildFFA", "stats.yml");
		st = YamlConfiguration.loadConfiguration(stats);
		
		sb = new ScoreBoard(this);
		
	}

	/**
	 * Each command must be declared in plugin.yml, otherwise getCommand returns null and enabling
	 * fails here.
	 */
	public void loadCommands() {
		
		getCommand("SetArena").setExecutor(new CMD_setarena(this));
		getCommand("SetArenaSpawnLow").setExecutor(new CMD_setarenaspawnlow(this));
		getCommand("Build").setExecutor(new CMD_build(this));
		getCommand("Stats").setExecutor(new CMD_stats(this));
		getCommand("KnockBackFFA").setExecutor(new CMD_help());
		
	}
	
	/**
	 * Each listener is registered once against this plugin; the move and respawn listeners take no
	 * plugin and read the static configs directly.
	 */
	public void loadEvents() {
		
		getServer().getPluginManager().registerEvents(new EVT_ItemDropEvent(), this);
		getServer().getPluginManager().registerEvents(new EVT_ItemPickupEvent(this), this);
		getServer().getPluginManager().registerEvents(new EVT_BlockBreakEvent(this), this);
		getServer().getPluginManager().registerEvents(new EVT_BlockPlaceEvent(this), this);
		getServer().getPluginManager().registerEvents(new EVT_ChestInteractEvent(), this);
		getServer().getPluginManager().registerEvents(new EVT_BlazeRodInteractEvent(this), this);
		getServer().getPluginManager().registerEvents(new EVT_PlayerDeathEvent(this), this);
		getServer().getPluginManager().registerEvents(new EVT_PlayerJoinEvent(this), this);
		getServer().getPluginManager().registerEvents(new EVT_PlayerQuitEvent(this), this);
		getServer().getPluginManager().registerEvents(new EVT_PlayerMoveEvent(), this);
		getServer().getPluginManager().registerEvents(new EVT_PlayerRespawnEvent(), this);
		getServer().getPluginManager().registerEvents(new EVT_FoodLevelChangeEvent(), this);
		getServer().getPluginManager().registerEvents(new EVT_FallDamageEvent(), this);
		getServer().getPluginManager().registerEvents(new EVT_EntityDamageByEntityEvent(), this);
		
	}
	
	/**
	 * Writes a default only for keys that are absent, so names edited by server owners survive
	 * restarts; the file is saved afterwards so new defaults appear on disk.
	 */
	public void addStringsToFiles() {
		
		//-----------------------KnockBackFFA Items----------------------------------------------------------------------------------------------------------------------------------------			
        if(!kbi.contains("KnockBackStick.DisplayName")) {
        	
        	kbi.set("KnockBackStick.DisplayName", "&6KnockBack-Stick");
        	
        }
        
        if(!kbi.contains("Stats.DisplayName")) {
        	
        	kbi.set("Stats.DisplayName", "&6Stats");
        	
        }
        
        if(!kbi.contains("Speed.DisplayName")) {
        	
        	kbi.set("Speed.DisplayName", "&6Doping");
        	
        }
        
        if(!kbi.contains("Save.DisplayName")) {
        	
        	kbi.set("Save.DisplayName", "&6Rettungsplattform");
        	
        }
        
        if(!kbi.contains("Block.DisplayName")) {
        	
        	kbi.set("Block.DisplayName", "&6Block");
        	
        }
        
        if(!kbi.contains("Sword.DisplayName")) {
        	
        	kbi.set("Sword.DisplayName", "&6Schwert");
        	
        }
        
        if(!kbi.contains("Rod.DisplayName")) {
        	
        	kbi.set("Rod.DisplayName", "&6Angel");
        	
        }
        
        if(!kbi.contains("Armor.DisplayName")) {
        	
        	kbi.set("Armor.DisplayName", "&6Rüstung");
        	
        }
        
        if(!kbi.contains("Shop.DisplayName")) {
        	
        	kbi.set("Shop.DisplayName", "&6Shop");
        	
        }
        
        if(!kbi.contains("KnockBackStick2.DisplayName")) {
        	
        	kbi.set("KnockBackStick2.DisplayName", "&6KnockBack-Stick II");
        	
        }
        
        if(!kbi.contains("Bow.DisplayName")) {
        	
        	kbi.set("Bow.DisplayName", "&6Bogen");
        	
        }
        
        if(!kbi.contains("CloseInv.DisplayName")) {
        	
        	kbi.set("CloseInv.DisplayName", "&6Schliessen");
        	
        }
        
        if(!kbi.contains("CostPrefix")) {
        	
        	kbi.set("CostPrefix", "&7Preis:");
        	
        }
        
        if(!kbi.contains("CostSuffix")) {
        	
        	kbi.set("CostSuffix", "&7Coins");
        	
        }
        
        try {
        	
            // Save failures are only printed; the in-memory defaults stay usable for this run.
            kbi.save(knockbackffaitems);
            
        } catch (IOException e1) {
            
        	e1.printStackTrace();
        	
        } 
        
      //-----------------------Stats----------------------------------------------------------------------------------------------------------------------------------------
        st.set("null", null);
        
        try {
        	
            st.save(stats);
            
        } catch (IOException e1) {
            
        	e1.printStackTrace();
        	
        } 
        
	}
	
	/**
	 * Returns the instance made in loadFiles; it is null until onEnable has run that step.
	 */
	public ScoreBoard getScoreboard() {
		
		return sb;
		
	}
	
}
