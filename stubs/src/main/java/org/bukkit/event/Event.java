// Stand-in for the Spigot 1.8.8 server's event: what the server hands to listeners, and whether one cancelled it.
package org.bukkit.event;

public class Event {

	/**
	 * Any event can be cancelled here; Spigot only lets Cancellable events be cancelled.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
