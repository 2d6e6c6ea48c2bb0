/*
 * Base class for the plugin tests. Before each test it wipes the plugins folder and starts a fresh
 * server, which enables the plugin. It offers helpers to join, run commands, move, set the arena,
 * read a player's messages and read the saved YAML files, plus assertions for the kit and the
 * arena position. A test that needs a file in place before enabling writes it and calls start
 * again.
 */
package de.evtero.buildffa.main;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Before;

/**
 * Starts the stand-in server from an empty plugins folder and loads the plugin from plugin.yml.
 */
public abstract class ServerTest {

	Server server;
	World world;
	/**
	 * Console output with colours stripped; JUnit makes a new instance per test, so it starts
	 * empty each time.
	 */
	final List<String> console = new ArrayList<String>();
	final CommandSender consoleSender = new CommandSender() {
		public void sendMessage(String message) {
			console.add(ChatColor.stripColor(message));
		}
		public boolean hasPermission(String name) {
			return true;
		}
	};

	@Before
	public void startServer() throws Exception {
		// Deleting first makes every test start from the default files that enabling writes.
		delete(new File("plugins"));
		start();
	}

	void start() throws Exception {
		// The Server constructor makes itself Bukkit's server, so it must exist before the world
		// lookup and before load enables the plugin.
		server = new Server();
		world = server.getWorld("world");
		server.load();
	}

	/**
	 * Deletes children first, because File.delete fails on a folder that is not empty; listFiles
	 * gives null for a missing path or a file, so a missing folder is fine.
	 */
	static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	Player join(String name, boolean op) {
		Player p = server.join(name);
		// The op flag is set after the join event has already run, so join handlers see the player
		// as not an op.
		p.setOp(op);
		return p;
	}

	void command(CommandSender sender, String line) {
		server.dispatchCommand(sender, line);
	}

	void moveTo(Player p, double y) {
		// Keeps X and Z at 0.5 and faces yaw 0 and pitch 0; only the height changes.
		server.move(p, new Location(world, 0.5, y, 0.5, 0, 0));
	}

	/** An admin sets the arena at 10.5 70 -3.25 facing 91.7, 12.5, and the spawn low at Y 10. */
	Player setArena() {
		Player admin = join("Admin", true);
		server.move(admin, new Location(world, 10.5, 70, -3.25, 91.7f, 12.5f));
		command(admin, "setarena");
		// The spawn low is then saved as Y 10, from the admin standing at 0.5 10 0.5.
		moveTo(admin, 10);
		command(admin, "setarenaspawnlow");
		return admin;
	}

	/** The player's message so many from the end, 1 for the last, without colours. */
	static String message(Player p, int fromEnd) {
		List<String> messages = p.getMessages();
		// fromEnd 1 gives the last index, size - 1; asking for more messages than exist throws.
		return ChatColor.stripColor(messages.get(messages.size() - fromEnd));
	}

	static String last(Player p) {
		return message(p, 1);
	}

	static FileConfiguration file(String name) {
		// Reads from disk, not the plugin's memory, so only saved data shows.
		return YamlConfiguration.loadConfiguration(new File("plugins/BuildFFA", name));
	}

	static void assertAtArena(Player p) {
		Location at = p.getLocation();
		// Compares the location's text, so the float yaw and pitch must print as 91.7 and 12.5.
		assertEquals("world 10.5 70.0 -3.25 yaw 91.7 pitch 12.5", at.toString());
	}

	static void assertKit(Player p) {
		PlayerInventory inventory = p.getInventory();
		// A null entry means that slot must be empty.
		Material[] hotbar = { Material.STICK, Material.STONE_SWORD, Material.FISHING_ROD, null, Material.SANDSTONE, null, null, null, Material.BLAZE_ROD };
		for (int slot = 0; slot < hotbar.length; slot++) {
			ItemStack item = inventory.getItem(slot);
			assertEquals(hotbar[slot], item == null ? null : item.getType());
		}
		assertEquals("§6KnockBack-Stick", inventory.getItem(0).getItemMeta().getDisplayName());
		assertEquals(32, inventory.getItem(4).getAmount());
		assertEquals("§6Rettungsplattform", inventory.getItem(8).getItemMeta().getDisplayName());
		// Armour index 3 is the helmet slot.
		assertEquals(Material.CHAINMAIL_HELMET, inventory.getArmorContents()[3].getType());
		assertEquals(GameMode.SURVIVAL, p.getGameMode());
	}

}
