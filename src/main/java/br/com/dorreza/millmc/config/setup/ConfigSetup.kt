/*
 * Finds a file in the plugin's data folder and copies the bundled resource there if it is missing,
 * then parses that file as YAML. Call setupFile first, so that the file exists when
 * setupFileConfiguration loads it.
 */
package br.com.dorreza.millmc.config.setup

import br.com.dorreza.millmc.MillMCCore
import org.bukkit.Bukkit
import org.bukkit.configuration.file.FileConfiguration
import org.bukkit.configuration.file.YamlConfiguration
import java.io.File

class ConfigSetup {
    companion object {
        fun setupFile(plugin: MillMCCore, configName: String): File {
            val file = File(plugin.dataFolder, configName)
            if (!file.exists()) {
                file.parentFile.mkdirs()
                plugin.saveResource(configName, false)
            }
            return file
        }

        fun setupFileConfiguration(file: File, configName: String): FileConfiguration {
            val fileConfiguration = YamlConfiguration()
            try {
                fileConfiguration.load(file)
            } catch (exception: Exception) {
                exception.printStackTrace()
                Bukkit.getConsoleSender().sendMessage("§cError loading config: $configName")
            }
            return fileConfiguration
        }


    }
}
