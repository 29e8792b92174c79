package br.com.dorreza.millmc.connection.provider

/**
 * Values passed by ConnectionProvider to ConnectionFactory.setup.
 */
internal object ConnectionInfo {
    internal const val PASS = ""
    internal const val USER = "root"

    internal const val HOST = "localhost"
    internal const val DATABASE = "plugin"
}
