// Stand-in for the Bukkit API: a section of a YAML document, over the map that SnakeYAML reads.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    protected final Map<String, Object> values;

    protected ConfigurationSection(Map<String, Object> values) {
        this.values = values;
    }

    /** The keys in file order; only this level is kept, deep or not. */
    public Set<String> getKeys(boolean deep) {
        return values.keySet();
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = values.get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        Object value = values.get(path);
        return value instanceof List ? ((List<?>) value).stream().map(String::valueOf).toList() : null;
    }
}
