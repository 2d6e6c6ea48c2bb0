// Stand-in for the Spigot 1.8.8 server's console: starts the stand-in server with the plugin on the
// classpath, then takes one step a line from standard input until "stop" or the end of input.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Main {

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		// Each line is a scripted step, not only a command as on the real server console; "stop"
		// or the end of input ends the run and stops the server.
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			if (!line.trim().isEmpty()) {
				try {
					step(server, line.trim().split("\\s+"));
				} catch (RuntimeException e) {
					System.out.println("Cannot do \"" + line.trim() + "\": " + e);
				}
			}
		}
		server.stop();
	}

	private static void step(Server server, String[] w) {
		World world = server.getWorld("world");
		if (w[0].startsWith("/")) {
			server.dispatchCommand(server.getConsoleSender(), String.join(" ", w).substring(1));
		} else if (w[0].equals("join")) {
			server.join(w[1]);
		} else if (w[0].equals("quit")) {
			server.quit(player(server, w[1]));
		} else if (w[0].equals("op")) {
			player(server, w[1]).setOp(true);
		} else if (w[0].equals("block")) {
			System.out.println(block(world, w, 1).getType());
		} else if (w[0].equals("tick")) {
			server.getScheduler().tick(Integer.parseInt(w[1]));
		} else {
			act(server, world, player(server, w[0]), w);
		}
	}

	private static void act(Server server, World world, Player p, String[] w) {
		String action = w[1];
		if (action.startsWith("/")) {
			server.dispatchCommand(p, String.join(" ", Arrays.copyOfRange(w, 1, w.length)).substring(1));
		} else if (action.equals("move")) {
			Location at = p.getLocation();
			float yaw = w.length > 6 ? Float.parseFloat(w[5]) : at.getYaw();
			float pitch = w.length > 6 ? Float.parseFloat(w[6]) : at.getPitch();
			server.move(p, new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), yaw, pitch));
		} else if (action.equals("hold")) {
			p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
		} else if (action.equals("give")) {
			p.getInventory().setItem(p.getInventory().getHeldItemSlot(), item(w));
		} else if (action.equals("use")) {
			server.use(p);
		} else if (action.equals("drop")) {
			server.drop(p);
		} else if (action.equals("pickup")) {
			server.pickup(p, item(w));
		} else if (action.equals("hunger")) {
			server.hunger(p);
		} else if (action.equals("place")) {
			server.place(p, block(world, w, 2));
		} else if (action.equals("break")) {
			server.breakBlock(p, block(world, w, 2));
		} else if (action.equals("fall")) {
			p.damage(Double.parseDouble(w[2]), null);
		} else if (action.equals("hit")) {
			player(server, w[2]).damage(Double.parseDouble(w[3]), p);
		} else if (action.equals("info")) {
			info(p);
		} else {
			System.out.println("Unknown step: " + String.join(" ", w));
		}
	}

	private static Player player(Server server, String name) {
		Player p = server.getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException("no player " + name + " is online");
		}
		return p;
	}

	private static Block block(World world, String[] w, int from) {
		return world.getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	private static ItemStack item(String[] w) {
		return new ItemStack(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1);
	}

	private static void info(Player p) {
		System.out.println(p.getName() + " at " + p.getLocation() + ", health " + p.getHealth() + (p.isDead() ? ", dead" : ", alive")
				+ ", level " + p.getLevel() + ", " + p.getGameMode() + ", allow-flight " + p.getAllowFlight() + ", velocity " + p.getVelocity()
				+ ", food " + p.getFoodLevel() + ", holding slot " + p.getInventory().getHeldItemSlot());
		ItemStack[] items = p.getInventory().getContents();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				System.out.println("  slot " + i + ": " + items[i]);
			}
		}
		String[] armour = { "boots", "leggings", "chestplate", "helmet" };
		for (int i = 0; i < armour.length; i++) {
			ItemStack item = p.getInventory().getArmorContents()[i];
			System.out.println("  " + armour[i] + ": " + (item == null ? "empty" : item));
		}
		// The open inventory and the sidebar come from fields of this stub's connection; the real
		// PlayerConnection has neither, so this listing works only with the stubs.
		Inventory open = ((CraftPlayer) p).getHandle().playerConnection.openInventory;
		if (open != null) {
			System.out.println("  open inventory \"" + open.getTitle() + "\"");
			for (int i = 0; i < open.getContents().length; i++) {
				System.out.println("    slot " + i + ": " + (open.getItem(i) == null ? "empty" : open.getItem(i)));
			}
		}
		List<String> sidebar = ((CraftPlayer) p).getHandle().playerConnection.getSidebar();
		System.out.println("  sidebar: " + (sidebar.isEmpty() ? "none" : String.join(" | ", sidebar)));
	}

}
