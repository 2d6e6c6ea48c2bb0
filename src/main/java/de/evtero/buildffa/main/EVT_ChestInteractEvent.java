/*
 * Opens a one-row shop inventory whenever a player causes an interact event while holding a chest.
 * Each call rebuilds every item from scratch. Display names, the shop title and the cost prefix
 * and suffix are read from main.kbi, each fixed price goes into a single lore line, and item flags
 * hide the other tooltip details. The listener only builds and opens the inventory; the slot
 * layout and the prices are fixed in the code.
 */
package de.evtero.buildffa.main;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EVT_ChestInteractEvent implements Listener {

	/**
	 * Each list holds one lore line, the cost text of one shop item. All five are cleared and
	 * refilled on every chest interaction, so they carry nothing from one call to the next.
	 */
	ArrayList<String> Cost1 = new ArrayList<String>();
	ArrayList<String> Cost2 = new ArrayList<String>();
	ArrayList<String> Cost3 = new ArrayList<String>();
	ArrayList<String> Cost4 = new ArrayList<String>();
	ArrayList<String> Cost5 = new ArrayList<String>();
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		
		// Any interaction counts, left or right click, in the air or on a block, as long as the
		// held item is a chest.
		if(p.getItemInHand().getType() == Material.CHEST){
			// Holder null and size 9 give a single row with no owning block; the title is
			// Shop.DisplayName with & colour codes translated.
			Inventory inv = p.getServer().createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', main.kbi.getString("Shop.DisplayName")));
			
			String KnockBackDisplayName = main.kbi.getString("KnockBackStick2.DisplayName");
			String SaveDisplayName = main.kbi.getString("Save.DisplayName");
			String SpeedDisplayName = main.kbi.getString("Speed.DisplayName");
			String BowDisplayName = main.kbi.getString("Bow.DisplayName");
			String BlockDisplayName = main.kbi.getString("Block.DisplayName");
			String CloseInvDisplayName = main.kbi.getString("CloseInv.DisplayName");
			String CostPrefix = main.kbi.getString("CostPrefix");
			String CostSuffix = main.kbi.getString("CostSuffix");
			
			//KnockBackStick
			ItemStack KnockBackStick = new ItemStack(Material.STICK);
			// Level 4 is above the normal knockback limit, which is why the unsafe variant is
			// needed.
			KnockBackStick.addUnsafeEnchantment(Enchantment.KNOCKBACK, 4);
			ItemMeta KnockBackStickMeta = KnockBackStick.getItemMeta();
			KnockBackStickMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', KnockBackDisplayName));
			this.Cost1.clear();
			// Worked example: with CostPrefix "&7Cost:" and CostSuffix "Coins", the lore line
			// becomes "§7Cost: 10 Coins". The spaces are inserted around the price here, not taken
			// from the config.
			this.Cost1.add(ChatColor.translateAlternateColorCodes('&', CostPrefix + " "  + "10" + " " + CostSuffix));
			KnockBackStickMeta.setLore(this.Cost1);
			
    		// With these flags set, enchantment and attribute lines are left out of the tooltip,
    		// so only the name and the cost line show.
    		KnockBackStickMeta.addItemFlags(ItemFlag.HIDE_DESTROYS);
    		KnockBackStickMeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
    		KnockBackStickMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    		KnockBackStickMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    		KnockBackStickMeta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
    		KnockBackStickMeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
			
			KnockBackStick.setItemMeta(KnockBackStickMeta);
			
			//Save
			ItemStack Save = new ItemStack(Material.BLAZE_ROD);
			ItemMeta SaveMeta = Save.getItemMeta();
			SaveMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', SaveDisplayName));
			this.Cost2.clear();
			this.Cost2.add(ChatColor.translateAlternateColorCodes('&', CostPrefix + " "  + "20" + " " + CostSuffix));
			SaveMeta.setLore(this.Cost2);
			
    		SaveMeta.addItemFlags(ItemFlag.HIDE_DESTROYS);
    		SaveMeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
    		SaveMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    		SaveMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    		SaveMeta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
    		SaveMeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
			
			Save.setItemMeta(SaveMeta);
			
			//Speed
			ItemStack Speed = new ItemStack(Material.POTION, 1, (short) 8194);
			ItemMeta SpeedMeta = Speed.getItemMeta();
			SpeedMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', SpeedDisplayName));
			this.Cost3.clear();
			this.Cost3.add(ChatColor.translateAlternateColorCodes('&', CostPrefix + " "  + "5" + " " + CostSuffix));
			SpeedMeta.setLore(this.Cost3);
			
    		SpeedMeta.addItemFlags(ItemFlag.HIDE_DESTROYS);
    		SpeedMeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
    		SpeedMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    		SpeedMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    		SpeedMeta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
    		SpeedMeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
			
			Speed.setItemMeta(SpeedMeta);
			
			//Block
			ItemStack Block = new ItemStack(Material.SANDSTONE, 16);
			ItemMeta BlockMeta = Block.getItemMeta();
			BlockMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', BlockDisplayName));
			this.Cost4.clear();
			this.Cost4.add(ChatColor.translateAlternateColorCodes('&', CostPrefix + " "  + "2" + " " + CostSuffix));
			BlockMeta.setLore(this.Cost4);
			
    		BlockMeta.addItemFlags(ItemFlag.HIDE_DESTROYS);
    		BlockMeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
    		BlockMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    		BlockMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    		BlockMeta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
    		BlockMeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
			
			Block.setItemMeta(BlockMeta);
			
			//Bow
			ItemStack Bow = new ItemStack(Material.BOW);
			// Knockback 2, Infinity 1 and Power 1 are added directly to the stack before its meta
			// is read, so the meta fetched below already contains them.
			Bow.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
			Bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
			Bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1);
			
			ItemMeta BowMeta = Bow.getItemMeta();
			BowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', BowDisplayName));
			this.Cost5.clear();
			this.Cost5.add(ChatColor.translateAlternateColorCodes('&', CostPrefix + " "  + "15" + " " + CostSuffix));
			BowMeta.setLore(this.Cost5);
			
    		BowMeta.addItemFlags(ItemFlag.HIDE_DESTROYS);
    		BowMeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
    		BowMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    		BowMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    		BowMeta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
    		BowMeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
			
			Bow.setItemMeta(BowMeta);
			
			//NoSlot
			ItemStack NoSlot = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
			ItemMeta NoSlotMeta = NoSlot.getItemMeta();
			NoSlotMeta.setDisplayName(" ");
			NoSlot.setItemMeta(NoSlotMeta);
			
			//Abbrechen
			ItemStack Abbrechen = new ItemStack(Material.REDSTONE);
			ItemMeta AbbrechenMeta = Abbrechen.getItemMeta();
			AbbrechenMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', CloseInvDisplayName));
			Abbrechen.setItemMeta(AbbrechenMeta);
			
			// Layout, left to right: block, speed, filler, knockback stick, filler, bow, save,
			// filler, exit.
			inv.setItem(0, Block);
			inv.setItem(1, Speed);
			inv.setItem(2, NoSlot);
			inv.setItem(3, KnockBackStick);
			inv.setItem(4, NoSlot);
			inv.setItem(5, Bow);
			inv.setItem(6, Save);
			inv.setItem(7, NoSlot);
			inv.setItem(8, Abbrechen);
			
			p.openInventory(inv);
		}
	}
	
}
