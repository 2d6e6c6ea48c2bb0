/*
 * On respawn, sends the player to the arena point stored in locations.yml and replaces their
 * inventory with a fixed kit whose display names come from ingameitems.yml. Position, rotation and
 * world are read from the Arena keys, while the item names are read from keys that main fills with
 * defaults at startup. The kit is rebuilt from scratch each time, so anything the player held
 * before is discarded.
 */
package de.evtero.buildffa.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EVT_PlayerRespawnEvent implements Listener {
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		
		Player p = e.getPlayer();
		//--//------SYSTEM-/-RESPAWN----------------
		double X = main.loc.getDouble("Arena.X");
        double Y = main.loc.getDouble("Arena.Y");
        double Z = main.loc.getDouble("Arena.Z");
        
        // Yaw and pitch are stored as doubles in YAML and narrowed to the floats Location expects.
        float Yaw = (float) main.loc.getDouble("Arena.Yaw");
        float Pitch = (float) main.loc.getDouble("Arena.Pitch");
        
        // The world is looked up by its stored name; Bukkit returns null when no loaded world has
        // that name.
        World world = Bukkit.getWorld(main.loc.getString("Arena.World")); 
        Location Arena = new Location(world, X, Y, Z, Yaw, Pitch);
        
        e.setRespawnLocation(Arena);
        
        //----------ITEMS----------
        p.getInventory().clear(); 
        
        // All names are read on each respawn from the shared kbi config; the Armor name is reused
        // for all four armour pieces.
        String KnockBackDisplayName = main.kbi.getString("KnockBackStick.DisplayName");
        String BlockDisplayName = main.kbi.getString("Block.DisplayName");
        String SwordDisplayName = main.kbi.getString("Sword.DisplayName");
        String RodDisplayName = main.kbi.getString("Rod.DisplayName");
        String SaveDisplayName = main.kbi.getString("Save.DisplayName");
        String ArmorDisplayName = main.kbi.getString("Armor.DisplayName");
		
        ItemStack KnockBackStick = new ItemStack(Material.STICK);
        // addUnsafeEnchantment skips the usual item and level checks, so Knockback II can sit on a
        // plain stick.
        KnockBackStick.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
        ItemMeta KnockBackStickMeta = KnockBackStick.getItemMeta();
        KnockBackStickMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', KnockBackDisplayName));
        KnockBackStick.setItemMeta(KnockBackStickMeta);
        
        ItemStack Sword = new ItemStack(Material.STONE_SWORD);
        Sword.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
        ItemMeta SwordMeta = Sword.getItemMeta();
        SwordMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', SwordDisplayName));
        Sword.setItemMeta(SwordMeta);
        
        ItemStack Rod = new ItemStack(Material.FISHING_ROD);
        ItemMeta RodMeta = Rod.getItemMeta();
        RodMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', RodDisplayName));
        Rod.setItemMeta(RodMeta);
        
        // Sandstone comes as a stack of 32 building blocks.
        ItemStack Block = new ItemStack(Material.SANDSTONE, 32);
        ItemMeta BlockMeta = Block.getItemMeta();
        BlockMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', BlockDisplayName));
        Block.setItemMeta(BlockMeta);
        
        ItemStack Save = new ItemStack(Material.BLAZE_ROD);
        ItemMeta SaveMeta = Save.getItemMeta();
        SaveMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', SaveDisplayName));
        Save.setItemMeta(SaveMeta);
        
        // Hotbar slots 0, 1, 2, 4 and 8 are used, leaving 3 and 5 to 7 empty; slot 8 is the
        // rightmost hotbar slot.
        p.getInventory().setItem(0, KnockBackStick);
        p.getInventory().setItem(1, Sword);
        p.getInventory().setItem(2, Rod);
        p.getInventory().setItem(4, Block);
        p.getInventory().setItem(8, Save);
        
        //----------IngameArmor----------
        
        ItemStack Helmet = new ItemStack(Material.CHAINMAIL_HELMET);
        ItemMeta HelmetMeta = Helmet.getItemMeta();
        HelmetMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ArmorDisplayName));
        Helmet.setItemMeta(HelmetMeta);
        
        ItemStack Chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
        ItemMeta ChestplateMeta = Chestplate.getItemMeta();
        ChestplateMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ArmorDisplayName));
        Chestplate.setItemMeta(ChestplateMeta);
        
        ItemStack Leggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);
        ItemMeta LeggingsMeta = Leggings.getItemMeta();
        LeggingsMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ArmorDisplayName));
        Leggings.setItemMeta(LeggingsMeta);
        
        ItemStack Boots = new ItemStack(Material.CHAINMAIL_BOOTS);
        ItemMeta BootsMeta = Boots.getItemMeta();
        BootsMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ArmorDisplayName));
        Boots.setItemMeta(BootsMeta);
        
        // Armour goes into the equipment slots directly, so it is worn rather than carried.
        p.getInventory().setHelmet(Helmet);
        p.getInventory().setChestplate(Chestplate);
        p.getInventory().setLeggings(Leggings);
        p.getInventory().setBoots(Boots);
		
	}

}
