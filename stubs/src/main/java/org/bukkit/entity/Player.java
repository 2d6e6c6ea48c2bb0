// Stand-in for the Spigot 1.8.8 server's player: one player online on the stand-in server, with the
// state that the server keeps for them, their death and their respawn.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player implements CommandSender {

	private final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> messages = new ArrayList<String>();
	protected final EntityPlayer handle = new EntityPlayer(this);
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Vector velocity = new Vector(0, 0, 0);
	private double health = 20;
	private int level, foodLevel = 20;
	private boolean op, allowFlight, dead;
	private Player killer;

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public UUID getUniqueId() {
		// This stub hashes the name alone; a real server uses the account's id, or in offline mode
		// a hash of "OfflinePlayer:" and the name.
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public boolean isOnline() {
		return server.getPlayer(name) == this;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	/** What the player's chat has shown so far. */
	public List<String> getMessages() {
		return Collections.unmodifiableList(messages);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// This stub only prints the sound and ignores the location, volume and pitch.
		System.out.println("[" + name + "] (sound " + sound + ")");
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String name) {
		// Any permission name is granted exactly when the player is op; Bukkit checks permission
		// attachments and each permission's default.
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void openInventory(Inventory inventory) {
		handle.playerConnection.openInventory = inventory;
	}

	public Location getLocation() {
		return location.clone();
	}

	/**
	 * The player moves at once and no PlayerTeleportEvent fires, unlike Bukkit's teleport, which
	 * fires one.
	 */
	public void teleport(Location location) {
		this.location = location.clone();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public Player getKiller() {
		return killer;
	}

	public boolean isDead() {
		return dead;
	}

	public double getHealth() {
		return health;
	}

	/** Health at 0 kills. */
	public void setHealth(double health) {
		// Values below 0 are clamped and values above 20 are kept; Bukkit throws
		// IllegalArgumentException for health outside 0 to the maximum.
		this.health = Math.max(0, health);
		if (this.health == 0 && !dead) {
			die();
		}
	}

	/** A hit by the damager, or a fall when there is none; unless cancelled it lowers the health. */
	public void damage(double amount, Player damager) {
		EntityDamageEvent e = damager == null ? new EntityDamageEvent(this, DamageCause.FALL) : new EntityDamageByEntityEvent(this);
		if (!server.getPluginManager().callEvent(e).isCancelled()) {
			if (damager != null) {
				killer = damager;
			}
			setHealth(health - amount);
		}
	}

	private void die() {
		dead = true;
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack item : inventory.getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		for (ItemStack item : inventory.getArmorContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		inventory.clear();
		server.broadcast(server.getPluginManager().callEvent(new PlayerDeathEvent(this, drops, Math.min(level * 7, 100), name + " died")).getDeathMessage());
	}

	/** Brings a dead player back at the location that the respawn event settles on. */
	public void respawn() {
		if (dead) {
			PlayerRespawnEvent e = server.getPluginManager().callEvent(new PlayerRespawnEvent(this, server.getWorld("world").getSpawnLocation()));
			dead = false;
			killer = null;
			health = 20;
			teleport(e.getRespawnLocation());
		}
	}

}
