// Stand-in for the Bukkit API: a configuration kept in a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration extends ConfigurationSection {
    protected FileConfiguration() {
        super(new LinkedHashMap<>());
    }

    /**
     * Bukkit creates missing parent folders first; this stub does not.
     */
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(values));
    }
}
