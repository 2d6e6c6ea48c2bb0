/*
 * Checks the plugin's commands. Enabling writes config.yml and ingameitems.yml with their defaults
 * and registers five commands. /setarena and /setarenaspawnlow check rights and usage and save
 * their values. The tests also cover /build toggling, the lines and K/D ratio of /stats, and
 * whether /knockbackffa prints its guide.
 */
package de.evtero.buildffa.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

public class CommandsTest extends ServerTest {

	@Test
	public void enablingWritesTheFilesAndRegistersEveryCommand() {
		// file() reads from disk, so these assertions prove that enabling saved the defaults.
		assertEquals("&7[&6BuildFFA&7]", file("config.yml").getString("Prefix"));
		assertEquals("&6Schwert", file("ingameitems.yml").getString("Sword.DisplayName"));
		assertEquals("&7Preis:", file("ingameitems.yml").getString("CostPrefix"));
		for (String name : new String[] { "SetArena", "SetArenaSpawnLow", "Build", "Stats", "KnockBackFFA" }) {
			// The name is the failure message. dispatchCommand returns true only when the command
			// is found and its handler returns true without throwing, here for the console, which
			// has every permission.
			assertTrue(name, server.dispatchCommand(consoleSender, name));
		}
	}

	@Test
	public void setArenaSavesThePositionForAnAdminOnly() {
		Player alice = join("Alice", false);
		// A player who is not an op is refused.
		command(alice, "setarena");
		assertEquals("[BuildFFA] Dazu hast du keine Rechte.", last(alice));
		alice.setOp(true);
		// An extra argument gets the usage line.
		command(alice, "setarena here");
		assertEquals("[BuildFFA] Benutze: /setarena", last(alice));
		// A console command gets the players-only line; console is a fresh list in each test, so
		// index 0 is that line.
		command(consoleSender, "setarena");
		assertEquals("[BuildFFA] Diesen Befehl koennen nur Spieler ausfuehren.", console.get(0));
		// None of the three refused calls saved a position.
		assertFalse(file("locations.yml").contains("Arena.X"));

		server.move(alice, new Location(world, 10.5, 70, -3.25, 91.7f, 12.5f));
		command(alice, "setarena");
		assertEquals("[BuildFFA] Die Arena wurde gesetzt.", last(alice));
		FileConfiguration locations = file("locations.yml");
		assertEquals(-3.25, locations.getDouble("Arena.Z"), 0);
		// The yaw passes through a float, and 91.7f read back as a double is not exactly 91.7,
		// hence the tolerance.
		assertEquals(91.7, locations.getDouble("Arena.Yaw"), 0.001);
		assertEquals("world", locations.getString("Arena.World"));
	}

	@Test
	public void setArenaSpawnLowSavesTheHeight() {
		Player alice = join("Alice", true);
		// The spawn low is the player's own Y, saved exactly as 12.5.
		moveTo(alice, 12.5);
		command(alice, "setarenaspawnlow");
		assertEquals(12.5, file("locations.yml").getDouble("Arena.Spawn.Low"), 0);
		assertEquals("[BuildFFA] Die Spawn-Hoehe der Arena wurde gesetzt.", last(alice));
	}

	@Test
	public void buildModeClearsTheInventoryAndLeavingGivesTheKitAtTheArena() {
		Player bob = join("Bob", false);
		command(bob, "build");
		assertEquals("[BuildFFA] Dazu hast du keine Rechte.", last(bob));

		// setArena returns the admin who set the arena.
		Player admin = setArena();
		command(admin, "build");
		assertEquals(GameMode.CREATIVE, admin.getGameMode());
		assertEquals("[BuildFFA] Du bist jetzt im Baumodus.", last(admin));
		command(admin, "build");
		assertEquals("[BuildFFA] Du hast den Baumodus verlassen.", last(admin));
		// Leaving build mode gives the kit in survival and teleports the player to the arena.
		assertKit(admin);
		assertAtArena(admin);
		// A third /build enters build mode again and clears the kit; armour index 3 is the helmet.
		command(admin, "build");
		assertNull(admin.getInventory().getItem(0));
		assertNull(admin.getInventory().getArmorContents()[3]);
	}

	@Test
	public void statsShowKillsDeathsAndTheirRatio() {
		Player alice = join("Alice", false);
		Player bob = join("Bob", false);
		Player carol = join("Carol", false);
		// The values are written into the plugin's stats config in memory, without saving to disk.
		main.st.set(alice.getUniqueId() + ".Kills", 7);
		main.st.set(alice.getUniqueId() + ".Deaths", 3);
		main.st.set(carol.getUniqueId() + ".Kills", 5);
		command(alice, "stats");
		// The header is the sixth line from the end, framed by dashes.
		assertEquals("Stats von Alice", message(alice, 6).replace("-", "").trim());
		assertEquals("Kills: 7", message(alice, 4));
		// 7 kills over 3 deaths is 2.333, shown as 2.33.
		assertEquals("K/D: 2.33", message(alice, 2));
		command(bob, "stats");
		assertEquals("Tode: 0", message(bob, 3));
		// With no kills and no deaths the ratio shows as 0.
		assertEquals("K/D: 0", message(bob, 2));
		command(carol, "stats");
		// Five kills and no deaths show a ratio of 5, the kill count itself.
		assertEquals("K/D: 5", message(carol, 2));
		// The last line is made only of dashes.
		assertEquals("", last(carol).replace("-", ""));
	}

	@Test
	public void helpPrintsTheGuideOnlyWithThePermission() {
		Player alice = join("Alice", false);
		int before = alice.getMessages().size();
		command(alice, "knockbackffa help");
		// Without the permission the help prints nothing at all.
		assertEquals(before, alice.getMessages().size());
		alice.setOp(true);
		command(alice, "knockbackffa tutorial");
		// tutorial also prints the guide: 14 lines, ending with "Schritt 5:" as the second from
		// last.
		assertEquals(before + 14, alice.getMessages().size());
		assertEquals("Schritt 5:", message(alice, 2));
	}

}
