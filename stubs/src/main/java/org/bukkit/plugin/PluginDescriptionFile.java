// Stand-in for the Bukkit API: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    /**
     * No checks here; Bukkit rejects a plugin.yml lacking name, version or main.
     */
    public PluginDescriptionFile(InputStream stream) {
        yaml = new Yaml().load(stream);
    }

    public String getName() {
        return (String) yaml.get("name");
    }

    public String getFullName() {
        return getName() + " v" + yaml.get("version");
    }

    public String getMain() {
        return (String) yaml.get("main");
    }

    @SuppressWarnings("unchecked")
    public Set<String> getCommands() {
        Map<String, Object> commands = (Map<String, Object>) yaml.get("commands");
        return commands == null ? Collections.<String>emptySet() : commands.keySet();
    }
}
