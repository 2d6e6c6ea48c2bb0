// Stand-in for the Spigot 1.8.8 server's inventory: a title and numbered slots, each empty or holding a stack.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack[] getContents() {
		return items;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : item.clone();
	}

	/** Puts the stack into the first empty slot. */
	public void addItem(ItemStack item) {
		// Unlike Spigot, this fills no partial stacks and returns nothing that does not fit.
		int slot = Arrays.asList(items).indexOf(null);
		if (slot >= 0) {
			setItem(slot, item);
		}
	}

	/** Empties every slot whose stack equals this one. */
	public void remove(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (item.equals(items[i])) {
				items[i] = null;
			}
		}
	}

	public void clear() {
		Arrays.fill(items, null);
	}

}
