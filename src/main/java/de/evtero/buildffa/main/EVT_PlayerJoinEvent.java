/*
 * On join, teleports the player to the arena spawn stored in main.loc and hands out a fixed kit,
 * then sets the join message and resends every online player's scoreboard. The location and all
 * items are built at once. The teleport, the inventory and the game mode are applied by a sync
 * task two ticks later. If any of the six Arena keys is missing, the player gets only an error
 * message and survival mode. Item names come from main.kbi and messages from the plugin config.
 */
package de.evtero.buildffa.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EVT_PlayerJoinEvent implements Listener {

	private main plugin;
	
	public EVT_PlayerJoinEvent(main plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		final Player p = e.getPlayer();
		
		// All six keys must exist; a partly stored spawn goes to the error branch and no default
		// values are used.
		if(main.loc.contains("Arena.X") && main.loc.contains("Arena.Y") && main.loc.contains("Arena.Z") && main.loc.contains("Arena.World") && main.loc.contains("Arena.Yaw") && main.loc.contains("Arena.Pitch")){
			double X = main.loc.getDouble("Arena.X");
			double Y = main.loc.getDouble("Arena.Y");
			double Z = main.loc.getDouble("Arena.Z");
			// Yaw and pitch are read as doubles and narrowed to float, as Location expects.
			float Yaw = (float) main.loc.getDouble("Arena.Yaw");
			float Pitch = (float) main.loc.getDouble("Arena.Pitch");
			// The world is looked up by the stored name.
			World world = Bukkit.getWorld(main.loc.getString("Arena.World"));
			
			final Location loc = new Location(world, X, Y, Z, Yaw, Pitch);
			
			String KnockBackDisplayName = main.kbi.getString("KnockBackStick.DisplayName");
			
			String BlockDisplayName = main.kbi.getString("Block.DisplayName");
			String SwordDisplayName = main.kbi.getString("Sword.DisplayName");
			String RodDisplayName = main.kbi.getString("Rod.DisplayName");
			String SaveDisplayName = main.kbi.getString("Save.DisplayName");
			
			String ArmorDisplayName = main.kbi.getString("Armor.DisplayName");
			
			//KnockBackStick
			final ItemStack KnockBackStick = new ItemStack(Material.STICK);
			// The starting stick has knockback 2, half the level of the stick sold in the shop.
			KnockBackStick.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
			ItemMeta KnockBackStickMeta = KnockBackStick.getItemMeta();
			KnockBackStickMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', KnockBackDisplayName));
			KnockBackStick.setItemMeta(KnockBackStickMeta);
			
			//Sword
			final ItemStack Sword = new ItemStack(Material.STONE_SWORD);
			Sword.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
			ItemMeta SwordMeta = Sword.getItemMeta();
			SwordMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', SwordDisplayName));
			Sword.setItemMeta(SwordMeta);
			
			//Rod
			final ItemStack Rod = new ItemStack(Material.FISHING_ROD);
			ItemMeta RodMeta = Rod.getItemMeta();
			RodMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', RodDisplayName));
			Rod.setItemMeta(RodMeta);
			
			//Block
			final ItemStack Block = new ItemStack(Material.SANDSTONE, 32);
			ItemMeta BlockMeta = Block.getItemMeta();
			BlockMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', BlockDisplayName));
			Block.setItemMeta(BlockMeta);
			
			//Save
			final ItemStack Save = new ItemStack(Material.BLAZE_ROD);
			ItemMeta SaveMeta = Save.getItemMeta();
			SaveMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', SaveDisplayName));
			Save.setItemMeta(SaveMeta);
			
			//Armor
			final ItemStack Helmet = new ItemStack(Material.CHAINMAIL_HELMET);
			ItemMeta HelmetMeta = Helmet.getItemMeta();
			HelmetMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ArmorDisplayName));
			Helmet.setItemMeta(HelmetMeta);
			
			final ItemStack Chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
			ItemMeta ChestplateMeta = Chestplate.getItemMeta();
			ChestplateMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ArmorDisplayName));
			Chestplate.setItemMeta(ChestplateMeta);
			
			final ItemStack Leggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);
			ItemMeta LeggingsMeta = Leggings.getItemMeta();
			LeggingsMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ArmorDisplayName));
			Leggings.setItemMeta(LeggingsMeta);
			
			final ItemStack Boots = new ItemStack(Material.CHAINMAIL_BOOTS);
			ItemMeta BootsMeta = Boots.getItemMeta();
			BootsMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ArmorDisplayName));
			Boots.setItemMeta(BootsMeta);
			
			// Runs on the main thread 2 ticks later, after this handler has returned. Slots 3, 5,
			// 6 and 7 are not set, so they keep whatever they held.
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				
				@Override
				public void run() {
					p.teleport(loc);
					p.getInventory().setItem(0, KnockBackStick);
					p.getInventory().setItem(1, Sword);
					p.getInventory().setItem(2, Rod);
					p.getInventory().setItem(4, Block);
					p.getInventory().setItem(8, Save);
					
					p.getInventory().setHelmet(Helmet);
					p.getInventory().setChestplate(Chestplate);
					p.getInventory().setLeggings(Leggings);
					p.getInventory().setBoots(Boots);
					
					p.setGameMode(GameMode.SURVIVAL);
				}
			}, 2L);
		}else{
			// Here plugin.Prefix is joined to the message with no space, unlike the death
			// messages.
			String ArenaNotSet = plugin.getConfig().getString("Errors.NoArena");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.Prefix + ArenaNotSet));
			p.setGameMode(GameMode.SURVIVAL);
		}
		
		// Example: with 3 players online, 20 maximum and display name Steve, %onlineplayers%,
		// %maxplayers% and %player% become 3, 20 and Steve. replaceAll treats each placeholder as
		// a regular expression, which matches literally because none contains special characters.
		int onlinePlayers = Bukkit.getOnlinePlayers().size();
		int maxPlayers = Bukkit.getMaxPlayers();
		
		String OnlinePlayers = String.valueOf(onlinePlayers);
		String MaxPlayers = String.valueOf(maxPlayers);
		
		String JoinMessage = plugin.getConfig().getString("Messages.JoinMessage");
		JoinMessage = JoinMessage.replaceAll("%maxplayers%", MaxPlayers);
		JoinMessage = JoinMessage.replaceAll("%onlineplayers%", OnlinePlayers);
		JoinMessage = JoinMessage.replaceAll("%player%", p.getDisplayName());
		
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', JoinMessage));
		
		// Every online player's scoreboard is resent, not only the joining player's.
		for(Player all : Bukkit.getOnlinePlayers()){
			ScoreBoard.sendScoreboard(all);
		}
	}
	
}
