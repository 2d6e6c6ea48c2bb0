// Stand-in for the Spigot 1.8.8 server internals' connection to a player: it keeps what the player's
// client shows (the scoreboard objectives, the sidebar and the open inventory) and takes its commands.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class PlayerConnection {

	private final Player player;
	/** The client's objectives by name, each with its scores by entry. */
	final Map<String, Map<String, Integer>> objectives = new HashMap<String, Map<String, Integer>>();
	/** The name of the objective that the sidebar shows, or null. */
	String sidebar;
	public Inventory openInventory;

	public PlayerConnection(Player player) {
		this.player = player;
	}

	public void sendPacket(Packet<?> packet) {
		// Acts here at once; the server's connection would send it to the client.
		packet.handle(this);
	}

	public void a(PacketPlayInClientCommand packet) {
		if (packet.command == PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN) {
			player.respawn();
		}
	}

	/** The sidebar as the client draws it: its title, then its lines by score, highest first; empty when none is shown. */
	public List<String> getSidebar() {
		final Map<String, Integer> scores = objectives.get(sidebar);
		List<String> lines = new ArrayList<String>();
		if (scores != null) {
			lines.addAll(scores.keySet());
			lines.sort((a, b) -> scores.get(b) - scores.get(a));
			lines.add(0, sidebar);
		}
		return lines;
	}

}
