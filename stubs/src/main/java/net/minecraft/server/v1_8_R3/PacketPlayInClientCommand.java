// Stand-in for the Spigot 1.8.8 server internals' client command packet: the client asks to respawn.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInClientCommand {

	public enum EnumClientCommand {
		PERFORM_RESPAWN
	}

	final EnumClientCommand command;

	public PacketPlayInClientCommand(EnumClientCommand command) {
		this.command = command;
	}

}
