// Stand-in for the Spigot 1.8.8 server internals' display packet: slot 1 puts the objective on the client's sidebar.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutScoreboardDisplayObjective implements Packet<Object> {

	private final int slot;
	private final String name;

	public PacketPlayOutScoreboardDisplayObjective(int slot, ScoreboardObjective objective) {
		this.slot = slot;
		this.name = objective.name;
	}

	public void handle(PlayerConnection client) {
		if (slot == 1) {
			client.sidebar = name;
		}
	}

}
