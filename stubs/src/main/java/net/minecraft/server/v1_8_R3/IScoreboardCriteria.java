// Stand-in for the Spigot 1.8.8 server internals' scoreboard criteria: b is the dummy one, whose scores are set by hand.
package net.minecraft.server.v1_8_R3;

public class IScoreboardCriteria {

	public static final IScoreboardCriteria b = new IScoreboardCriteria();

}
