// Stand-in for the Spigot 1.8.8 server's player inventory: 36 slots, four armour slots and the held slot.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

	/** Boots, leggings, chestplate and helmet. */
	private final ItemStack[] armor = new ItemStack[4];
	private int heldItemSlot;

	public PlayerInventory() {
		super(36, "Inventory");
	}

	public ItemStack[] getArmorContents() {
		return armor;
	}

	public void setBoots(ItemStack item) {
		armor[0] = item.clone();
	}

	public void setLeggings(ItemStack item) {
		armor[1] = item.clone();
	}

	public void setChestplate(ItemStack item) {
		armor[2] = item.clone();
	}

	public void setHelmet(ItemStack item) {
		armor[3] = item.clone();
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		// Any slot is taken here; Spigot throws unless it is 0 to 8.
		heldItemSlot = slot;
	}

	/** The held slot's stack itself, or an air stack when it is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = getItem(heldItemSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	@Override
	public void clear() {
		super.clear();
		Arrays.fill(armor, null);
	}

}
