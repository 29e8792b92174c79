package br.com.dorreza.millmc.connection.provider

import br.com.dorreza.millmc.MillMCCore
import br.com.dorreza.millmc.config.impl.ConstantsConfig

/**
 * Values passed by ConnectionProvider to ConnectionFactory.setup; the account is read from the
 * DATABASE section of constants.yml, so MillMCCore.instance must be set first (done in onLoad).
 */
internal object ConnectionInfo {
    private val account = MillMCCore.instance!!.configController.configs[ConstantsConfig::class.java]!!.getConfig()!!.getConfigurationSection("DATABASE")

    internal val PASS: String = account.getString("PASS")
    internal val USER: String = account.getString("USER")

    internal const val HOST = "localhost"
    internal const val DATABASE = "plugin"
}
