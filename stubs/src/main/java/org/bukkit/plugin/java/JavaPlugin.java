// Stand-in for the Bukkit API: a plug-in's main class; ConsoleServer sets its data folder before it is made.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Objects;
import org.bukkit.ConsoleServer;

public abstract class JavaPlugin {
    private final File dataFolder = ConsoleServer.loadingDataFolder;

    public File getDataFolder() {
        return dataFolder;
    }

    /** Copies the named resource of the plug-in's jar into the data folder. */
    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(dataFolder, resourcePath);
        if (file.exists() && !replace) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            Files.copy(Objects.requireNonNull(in, resourcePath), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
