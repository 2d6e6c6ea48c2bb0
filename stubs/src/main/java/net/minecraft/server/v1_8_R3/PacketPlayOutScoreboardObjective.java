// Stand-in for the Spigot 1.8.8 server internals' objective packet: mode 0 creates the objective on the client, 1 removes it.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;

public class PacketPlayOutScoreboardObjective implements Packet<Object> {

	private final String name;
	private final int mode;

	public PacketPlayOutScoreboardObjective(ScoreboardObjective objective, int mode) {
		this.name = objective.name;
		this.mode = mode;
	}

	public void handle(PlayerConnection client) {
		if (mode == 0) {
			client.objectives.put(name, new HashMap<String, Integer>());
		} else if (mode == 1) {
			client.objectives.remove(name);
			if (name.equals(client.sidebar)) {
				client.sidebar = null;
			}
		}
	}

}
