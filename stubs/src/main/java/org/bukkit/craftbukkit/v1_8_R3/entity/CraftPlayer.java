// Stand-in for CraftBukkit's player: the stand-in's player, with the handle into the server internals.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	public CraftPlayer(Server server, String name, Location location) {
		super(server, name, location);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

}
