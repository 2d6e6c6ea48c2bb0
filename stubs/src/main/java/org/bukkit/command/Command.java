// Stand-in for the Spigot 1.8.8 server's command: one that plugin.yml lists, run by its executor.
package org.bukkit.command;

public class Command {

	private final String name;
	private CommandExecutor executor;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when there is none, or it returns false, the sender gets the usage line. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission check here; Spigot first tests the command's permission.
		if (executor != null && executor.onCommand(sender, this, label, args)) {
			return true;
		}
		sender.sendMessage("/" + name);
		return false;
	}

}
