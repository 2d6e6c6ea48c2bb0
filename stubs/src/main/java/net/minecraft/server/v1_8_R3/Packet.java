// Stand-in for the Spigot 1.8.8 server internals' packet: here one acts on the client state that a PlayerConnection keeps.
package net.minecraft.server.v1_8_R3;

public interface Packet<T> {

	void handle(PlayerConnection client);

}
