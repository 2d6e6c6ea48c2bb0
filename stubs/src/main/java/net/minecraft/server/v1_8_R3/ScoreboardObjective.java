// Stand-in for the Spigot 1.8.8 server internals' scoreboard objective; its name is also its title.
package net.minecraft.server.v1_8_R3;

public class ScoreboardObjective {

	final String name;

	public ScoreboardObjective(String name) {
		this.name = name;
	}

}
