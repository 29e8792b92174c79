// Stand-in for the Bukkit API: a YAML file's configuration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public void load(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            // Non-map YAML throws ClassCastException here, not Bukkit's
            // InvalidConfigurationException.
            Map<String, Object> loaded = new Yaml().load(reader);
            values.clear();
            if (loaded != null) {
                values.putAll(loaded);
            }
        }
    }
}
