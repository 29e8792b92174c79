/*
 * Keeps loaded configs keyed by their class, so callers fetch one with
 * configs[MessagesConfig::class.java]. load returns the controller itself for chaining.
 */
package br.com.dorreza.millmc.config

import br.com.dorreza.millmc.MillMCCore
import br.com.dorreza.millmc.config.impl.ConstantsConfig
import br.com.dorreza.millmc.config.impl.LanguagesConfig
import br.com.dorreza.millmc.config.impl.MessagesConfig

class ConfigController(
    val configs:  MutableMap<Class<*>, CustomConfig> = mutableMapOf()
) {
    /**
     * Calling load again replaces each entry with a freshly set-up instance.
     */
    fun load(plugin: MillMCCore): ConfigController {
        configs[MessagesConfig::class.java] = MessagesConfig().setup(plugin)
        configs[LanguagesConfig::class.java] = LanguagesConfig().setup(plugin)
        configs[ConstantsConfig::class.java] = ConstantsConfig().setup(plugin)
        return this
    }
}
