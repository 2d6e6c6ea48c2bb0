// Stand-in for the Spigot 1.8.8 server's plugin description: the fields of plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> values;

	public PluginDescriptionFile(InputStream in) {
		// A missing name or main is not checked; Spigot throws InvalidDescriptionException.
		values = new Yaml().load(in);
	}

	public String getName() {
		return (String) values.get("name");
	}

	public String getMain() {
		return (String) values.get("main");
	}

	public String getVersion() {
		return String.valueOf(values.get("version"));
	}

	/** The names of the commands that plugin.yml lists. */
	@SuppressWarnings("unchecked")
	public Set<String> getCommands() {
		Map<String, Object> commands = (Map<String, Object>) values.get("commands");
		return commands == null ? Collections.<String>emptySet() : commands.keySet();
	}

}
