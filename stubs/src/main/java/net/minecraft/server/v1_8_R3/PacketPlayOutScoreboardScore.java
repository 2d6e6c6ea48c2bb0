// Stand-in for the Spigot 1.8.8 server internals' score packet: sets one entry's score on a client's objective.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

public class PacketPlayOutScoreboardScore implements Packet<Object> {

	private final String objective;
	private final String entry;
	private final int score;

	public PacketPlayOutScoreboardScore(ScoreboardScore score) {
		this.objective = score.objective.name;
		this.entry = score.entry;
		this.score = score.score;
	}

	public void handle(PlayerConnection client) {
		Map<String, Integer> scores = client.objectives.get(objective);
		if (scores != null) {
			scores.put(entry, score);
		}
	}

}
