// Stand-in for the Spigot 1.8.8 server: one world, the online players, the plugin that plugin.yml
// names, and what the server does when a player acts.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender() {

		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

	};
	private JavaPlugin plugin;

	public Server() {
		Bukkit.setServer(this);
	}

	/** Creates the class that plugin.yml's main: names, and enables it. */
	public JavaPlugin load() throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		plugin.onDisable();
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public int getMaxPlayers() {
		// Always 20 here, while a real server takes the limit from max-players in
		// server.properties.
		return 20;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Inventory createInventory(Object holder, int size, String title) {
		// The holder is dropped, while a Bukkit inventory keeps it for getHolder.
		return new Inventory(size, title);
	}

	/** Sends the message to every online player, unless it is null or empty. */
	public void broadcast(String message) {
		if (message != null && !message.isEmpty()) {
			for (Player p : players.values()) {
				p.sendMessage(message);
			}
		}
	}

	/** Runs a command line, without its slash, for the sender. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		Command command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}
	}

	public Player join(String name) {
		Player p = new CraftPlayer(this, name, world.getSpawnLocation());
		players.put(name, p);
		broadcast(pluginManager.callEvent(new PlayerJoinEvent(p, name + " joined the game")).getJoinMessage());
		return p;
	}

	public void quit(Player p) {
		PlayerQuitEvent e = pluginManager.callEvent(new PlayerQuitEvent(p, p.getName() + " left the game"));
		players.remove(p.getName());
		broadcast(e.getQuitMessage());
	}

	public PlayerMoveEvent move(Player p, Location to) {
		Location from = p.getLocation();
		p.teleport(to);
		PlayerMoveEvent e = pluginManager.callEvent(new PlayerMoveEvent(p));
		if (e.isCancelled()) {
			p.teleport(from);
		}
		return e;
	}

	public PlayerInteractEvent use(Player p) {
		return pluginManager.callEvent(new PlayerInteractEvent(p));
	}

	public PlayerDropItemEvent drop(Player p) {
		PlayerDropItemEvent e = pluginManager.callEvent(new PlayerDropItemEvent(p));
		if (!e.isCancelled()) {
			p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
		}
		return e;
	}

	public PlayerPickupItemEvent pickup(Player p, ItemStack item) {
		PlayerPickupItemEvent e = pluginManager.callEvent(new PlayerPickupItemEvent(p));
		if (!e.isCancelled()) {
			p.getInventory().addItem(item);
		}
		return e;
	}

	public FoodLevelChangeEvent hunger(Player p) {
		FoodLevelChangeEvent e = pluginManager.callEvent(new FoodLevelChangeEvent(p));
		if (!e.isCancelled()) {
			p.setFoodLevel(p.getFoodLevel() - 1);
		}
		return e;
	}

	/** Sets the block to the held item's type; if the event is cancelled or cannot build it goes back, else the stack loses one. */
	public BlockPlaceEvent place(Player p, Block block) {
		ItemStack hand = p.getItemInHand();
		Material before = block.getType();
		block.setType(hand.getType());
		BlockPlaceEvent e = pluginManager.callEvent(new BlockPlaceEvent(p, block));
		if (e.isCancelled() || !e.canBuild()) {
			block.setType(before);
		} else if (hand.getAmount() > 1) {
			hand.setAmount(hand.getAmount() - 1);
		} else {
			p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
		}
		return e;
	}

	public BlockBreakEvent breakBlock(Player p, Block block) {
		BlockBreakEvent e = pluginManager.callEvent(new BlockBreakEvent(p));
		if (!e.isCancelled()) {
			block.setType(Material.AIR);
		}
		return e;
	}

}
