/*
 * Binds one YAML file to a CustomConfig: setup resolves the file through ConfigSetup and loads its
 * FileConfiguration, and getConfig, getFile and save then work on that pair. Before setup both are
 * null, so getConfig returns null and save does nothing.
 */
package br.com.dorreza.millmc.config

import br.com.dorreza.millmc.MillMCCore
import br.com.dorreza.millmc.config.setup.ConfigSetup

import java.io.File

import org.bukkit.Bukkit
import org.bukkit.configuration.file.FileConfiguration

/**
 * A [CustomConfig] kept in the YAML file [configName] of the plugin's data folder, copied from the jar when missing.
 */
abstract class YamlCustomConfig(private val configName: String) : CustomConfig {
    private var file: File? = null
    private var fileConfig: FileConfiguration? = null

    override fun setup(plugin: MillMCCore): CustomConfig {
        file = ConfigSetup.setupFile(plugin, getConfigName())
        fileConfig = ConfigSetup.setupFileConfiguration(file!!, getConfigName())
        return this
    }

    override fun getConfigName(): String = configName

    override fun getConfig(): FileConfiguration? = fileConfig

    override fun getFile(): File? = file

    override fun save() {
        try {
            fileConfig?.save(file!!)
        } catch (exception: Exception) {
            // Save failures are reported on the console, not rethrown, so a caller cannot tell
            // whether the write succeeded.
            exception.printStackTrace()
            Bukkit.getConsoleSender().sendMessage("§7An error occurred while saving a configuration: ${getConfigName()}")
        }
    }
}
