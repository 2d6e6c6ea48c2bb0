/*
 * Checks what happens to players as they join, quit, move and take damage. It covers the join and
 * quit lines with the online count, and the kit and arena teleport two ticks after joining. It
 * also covers kills counted in stats.yml and in levels, falling below Y 0 as a death, the hit and
 * fall rules, and the sidebar scores. Deaths records each death event so a test can check the
 * drops, experience and message the plugin leaves.
 */
package de.evtero.buildffa.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.Test;

public class PlayersTest extends ServerTest {

	public static class Deaths implements Listener {

		/**
		 * The events in the order they fired.
		 */
		final List<PlayerDeathEvent> events = new ArrayList<PlayerDeathEvent>();

		@EventHandler
		public void onDeath(PlayerDeathEvent e) {
			events.add(e);
		}

	}

	@Test
	public void joiningGivesTheKitAtTheArenaTwoTicksLater() {
		Player alice = join("Alice", false);
		// With no arena set, the warning comes just before the join line; the count is out of the
		// server's 20.
		assertEquals("[BuildFFA] Es wurde noch keine Arena gesetzt.", message(alice, 2));
		assertEquals("[+] Alice (1/20)", last(alice));

		setArena();
		Player bob = join("Bob", false);
		// The count is 3 because the admin that setArena joined is also online.
		assertEquals("[+] Bob (3/20)", last(alice));
		server.getScheduler().tick(1);
		// The kit is not there after one tick, only after the second.
		assertNull(bob.getInventory().getItem(0));
		server.getScheduler().tick(1);
		assertKit(bob);
		assertAtArena(bob);
	}

	@Test
	public void quittingCountsThePlayersWithoutTheLeaver() {
		Player alice = join("Alice", false);
		server.quit(join("Bob", false));
		// The leaver is already out of the count: only Alice remains, so 1.
		assertEquals("[-] Bob (1/20)", last(alice));
		server.getScheduler().tick(1);
		// The sidebar's online line is updated one tick after the quit; it is the seventh sidebar
		// line, after the title.
		assertEquals("§b1", ((CraftPlayer) alice).getHandle().playerConnection.getSidebar().get(6));
	}

	@Test
	public void aKillCountsForBothAndTheVictimRespawnsAtTheArena() {
		setArena();
		Deaths deaths = new Deaths();
		// Registered beside the plugin's listeners to capture the death event.
		server.getPluginManager().registerEvents(deaths, null);
		Player alice = join("Alice", false);
		Player bob = join("Bob", false);
		// Both kits are handed out first.
		server.getScheduler().tick(2);
		bob.setLevel(4);
		// Y 5 is below the spawn low of 10, where hits count; 20 damage then kills from full
		// health.
		moveTo(bob, 5);
		bob.damage(20, alice);

		assertTrue(bob.isDead());
		assertEquals("[BuildFFA] Du hast Bob getoetet.", last(alice));
		assertEquals("[BuildFFA] Du wurdest von Alice getoetet.", last(bob));
		// Alice's level goes from 0 to 1, and Bob's is reset from 4 to 0.
		assertEquals(1, alice.getLevel());
		assertEquals(0, bob.getLevel());
		FileConfiguration stats = file("stats.yml");
		assertEquals(1, stats.getInt(alice.getUniqueId() + ".Kills"));
		assertEquals(1, stats.getInt(bob.getUniqueId() + ".Deaths"));
		assertTrue(deaths.events.get(0).getDrops().isEmpty());
		assertEquals(0, deaths.events.get(0).getDroppedExp());
		// The plugin leaves no drops, no experience and an empty death message.
		assertEquals("", deaths.events.get(0).getDeathMessage());

		// Bob is still dead after 9 ticks and respawns at the arena with the kit on the tenth.
		server.getScheduler().tick(9);
		assertTrue(bob.isDead());
		server.getScheduler().tick(1);
		assertFalse(bob.isDead());
		assertAtArena(bob);
		assertKit(bob);
	}

	@Test
	public void movingBelowZeroKills() {
		Player alice = join("Alice", false);
		// Y 0 is survived; only a Y below zero, here -0.5, kills.
		moveTo(alice, 0);
		assertFalse(alice.isDead());
		moveTo(alice, -0.5);
		assertTrue(alice.isDead());
		assertEquals("[BuildFFA] Du bist gestorben.", last(alice));
		assertEquals(1, file("stats.yml").getInt(alice.getUniqueId() + ".Deaths"));
	}

	@Test
	public void noFallDamageAndHitsCountOnlyBelowTheSpawnLow() {
		setArena();
		Player alice = join("Alice", false);
		Player bob = join("Bob", false);
		// Damage with no damager, at the spawn height of Y 64, leaves health at 20.
		bob.damage(5, null);
		assertEquals(20, bob.getHealth(), 0);
		moveTo(bob, 10);
		// Y 10 equals the spawn low, so the hit is cancelled; at 9.5 the 5 damage lands, 20 to 15.
		bob.damage(5, alice);
		assertEquals(20, bob.getHealth(), 0);
		moveTo(bob, 9.5);
		bob.damage(5, alice);
		assertEquals(15, bob.getHealth(), 0);
	}

	@Test
	public void theSidebarShowsTheKillsAndTheOnlineCount() {
		Player alice = join("Alice", false);
		main.st.set(alice.getUniqueId() + ".Kills", 3);
		join("Bob", false);
		PlayerConnection client = ((CraftPlayer) alice).getHandle().playerConnection;
		// The title comes first, then the entries from the highest score down; Kills shows 3 and
		// Online shows 2.
		assertEquals(Arrays.asList("§6§lBuildFFA", "§7", "§6Kills:", "§a3", "§8", "§6Online:", "§b2", "§9", "§6Modus:", "§eBuildFFA"), client.getSidebar());
	}

}
