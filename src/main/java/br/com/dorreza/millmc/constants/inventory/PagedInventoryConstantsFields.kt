/*
 * Caches the constants configuration when the object is first accessed, so MillMCCore.instance and
 * ConstantsConfig must exist by then.
 */
package br.com.dorreza.millmc.constants.inventory

import br.com.dorreza.millmc.MillMCCore
import br.com.dorreza.millmc.config.impl.ConstantsConfig
import org.bukkit.configuration.file.FileConfiguration

object PagedInventoryConstantsFields {

    val constantsConfig: FileConfiguration? = MillMCCore.instance!!.configController.configs[ConstantsConfig::class.java]!!.getConfig()

}
