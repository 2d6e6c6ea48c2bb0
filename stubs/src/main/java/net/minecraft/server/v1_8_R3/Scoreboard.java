// Stand-in for the Spigot 1.8.8 server internals' scoreboard: its objectives by name.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {

	private final Map<String, ScoreboardObjective> objectives = new HashMap<String, ScoreboardObjective>();

	public ScoreboardObjective registerObjective(String name, IScoreboardCriteria criteria) {
		if (objectives.containsKey(name)) {
			throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
		}
		// The criteria is ignored, unlike the real scoreboard, which stores it on the objective.
		ScoreboardObjective objective = new ScoreboardObjective(name);
		objectives.put(name, objective);
		return objective;
	}

}
