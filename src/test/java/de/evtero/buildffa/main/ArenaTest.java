/*
 * Checks the arena rules on the test server. Breaking blocks and picking up items depend on build
 * mode. Below the spawn low only sandstone can be placed, and it turns to redstone and then to
 * air. The blaze rod launches a player who has no block beneath. A chest opens the shop named in
 * ingameitems.yml, and drops and hunger are cancelled. Each test builds its state with join,
 * command and setArena, and moves time on with the scheduler's tick.
 */
package de.evtero.buildffa.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class ArenaTest extends ServerTest {

	/** A player at the arena with the kit, holding the given slot. */
	Player fighter(String name, int slot) {
		// A non-op player, so no rights and no build mode.
		Player p = join(name, false);
		// The kit arrives on the second tick after joining, so after this the chosen slot holds a
		// kit item: slot 4 is the sandstone and slot 8 the blaze rod.
		server.getScheduler().tick(2);
		p.getInventory().setHeldItemSlot(slot);
		return p;
	}

	@Test
	public void breakingNeedsBuildModeAndASetArena() {
		Player admin = join("Admin", true);
		Block block = world.getBlockAt(1, 5, 1);
		block.setType(Material.SANDSTONE);
		command(admin, "build");
		// With no arena set, the break is cancelled even though the admin is in build mode.
		assertTrue(server.breakBlock(admin, block).isCancelled());
		// This second /build leaves build mode, so the later one enters it again once the arena
		// exists.
		command(admin, "build");
		setArena();
		Player alice = join("Alice", false);
		// A player who is not an op and not in build mode cannot break.
		assertTrue(server.breakBlock(alice, block).isCancelled());
		command(admin, "build");
		assertFalse(server.breakBlock(admin, block).isCancelled());
		assertEquals(Material.AIR, block.getType());
	}

	@Test
	public void belowTheSpawnLowOnlySandstoneStaysAndDecays() {
		setArena();
		Player alice = fighter("Alice", 4);
		Block low = world.getBlockAt(2, 5, 2);
		// Y 5 lies below the spawn low of 10 that setArena saves, and the held slot 4 holds 32
		// sandstone.
		server.place(alice, low);
		assertEquals(Material.SANDSTONE, low.getType());
		assertEquals(31, alice.getItemInHand().getAmount());
		// The placed block becomes redstone after 60 ticks and air after 40 more, 100 ticks in
		// all.
		server.getScheduler().tick(60);
		assertEquals(Material.REDSTONE_BLOCK, low.getType());
		server.getScheduler().tick(40);
		assertEquals(Material.AIR, low.getType());

		// Y 10 equals the spawn low, and at or above it placing is refused, so place puts the air
		// back.
		assertTrue(server.place(alice, world.getBlockAt(2, 10, 2)).isCancelled());
		assertEquals(Material.AIR, world.getBlockAt(2, 10, 2).getType());
		alice.getInventory().setItem(4, new ItemStack(Material.CHEST));
		// Below the line a chest is refused too, and the block, already decayed to air, stays air.
		assertTrue(server.place(alice, low).isCancelled());
		assertEquals(Material.AIR, low.getType());
	}

	@Test
	public void theBlazeRodLaunchesAFallingPlayerOnce() {
		setArena();
		Player alice = fighter("Alice", 8);
		// The arena is at 10.5 70 -3.25, so the block under the player's feet is at 10 69 -4; with
		// it solid, using the rod does nothing and the rod stays.
		world.getBlockAt(10, 69, -4).setType(Material.SANDSTONE);
		server.use(alice);
		assertEquals(Material.BLAZE_ROD, alice.getItemInHand().getType());
		world.getBlockAt(10, 69, -4).setType(Material.AIR);
		// With no block beneath, the rod sets Y velocity 15 and X 0, allows flight and empties
		// slot 8.
		server.use(alice);
		assertEquals(15, alice.getVelocity().getY(), 0);
		assertEquals(0, alice.getVelocity().getX(), 0);
		assertTrue(alice.getAllowFlight());
		assertNull(alice.getInventory().getItem(8));
		// Flight is still allowed after 39 ticks and is taken away at tick 40.
		server.getScheduler().tick(39);
		assertTrue(alice.getAllowFlight());
		server.getScheduler().tick(1);
		assertFalse(alice.getAllowFlight());
	}

	@Test
	public void aChestOpensTheShopWithTheNamesFromTheFile() throws Exception {
		// The @Before start already wrote the default files; overwriting one and calling start
		// again makes the plugin read this shop name.
		Files.write(Paths.get("plugins/BuildFFA/ingameitems.yml"), "Shop:\n  DisplayName: '&cLaden'\n".getBytes("UTF-8"));
		start();
		Player alice = join("Alice", false);
		alice.getInventory().setItem(0, new ItemStack(Material.CHEST));
		server.use(alice);
		// The shop is read from the inventory that the player's connection has open.
		Inventory shop = ((CraftPlayer) alice).getHandle().playerConnection.openInventory;
		// The '&c' in the file comes back as the colour code §c.
		assertEquals("§cLaden", shop.getTitle());
		assertEquals(9, shop.getContents().length);
		assertEquals("STICK x1 \"§6KnockBack-Stick II\" lore [§7Preis: 10 §7Coins] {KNOCKBACK=4}", shop.getItem(3).toString());
		assertEquals(Material.REDSTONE, shop.getItem(8).getType());
	}

	@Test
	public void dropsAreCancelledAndPickupsNeedBuildMode() {
		Player admin = join("Admin", true);
		admin.getInventory().setItem(0, new ItemStack(Material.STICK));
		// Dropping is cancelled even for an op, so the stick stays in hand.
		assertTrue(server.drop(admin).isCancelled());
		assertEquals(Material.STICK, admin.getItemInHand().getType());
		// A pickup is cancelled outside build mode and allowed inside it.
		assertTrue(server.pickup(admin, new ItemStack(Material.BOW)).isCancelled());
		command(admin, "build");
		assertFalse(server.pickup(admin, new ItemStack(Material.BOW)).isCancelled());
	}

	@Test
	public void hungerIsCancelled() {
		Player alice = join("Alice", false);
		// The cancelled event leaves the food level at its full 20.
		assertTrue(server.hunger(alice).isCancelled());
		assertEquals(20, alice.getFoodLevel());
	}

}
