// Stand-in for the Spigot 1.8.8 server's block: one place in a world, air until set.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	private String key() {
		return x + "," + y + "," + z;
	}

	public Material getType() {
		Material type = world.blocks.get(key());
		return type == null ? Material.AIR : type;
	}

	/**
	 * Unlike Bukkit, where setType applies physics to the neighbouring blocks, this stub only
	 * records the type.
	 */
	public void setType(Material type) {
		if (type == Material.AIR) {
			world.blocks.remove(key());
		} else {
			world.blocks.put(key(), type);
		}
	}

	public Location getLocation() {
		return new Location(world, x, y, z, 0, 0);
	}

}
