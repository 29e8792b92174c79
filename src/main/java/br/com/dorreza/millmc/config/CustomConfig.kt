/*
 * A contract for a plugin config file, where setup returns the config so the result can be stored
 * directly.
 */
package br.com.dorreza.millmc.config

import br.com.dorreza.millmc.MillMCCore

import java.io.File

import org.bukkit.configuration.file.FileConfiguration

interface CustomConfig {
    fun setup(plugin: MillMCCore): CustomConfig

    fun getConfigName(): String?

    fun getConfig(): FileConfiguration?

    fun getFile(): File?

    fun save()
}
