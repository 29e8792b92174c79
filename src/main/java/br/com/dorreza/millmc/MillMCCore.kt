/*
 * Plugin entry point: onLoad stores the singleton and the database, onEnable creates the language
 * table, loads languages and registers online players, and onDisable saves every player's
 * language.
 */
package br.com.dorreza.millmc

import br.com.dorreza.millmc.config.ConfigController
import br.com.dorreza.millmc.connection.provider.ConnectionProvider
import br.com.dorreza.millmc.language.LanguageLoader
import org.bukkit.Bukkit
import org.bukkit.plugin.java.JavaPlugin
import org.jetbrains.exposed.sql.Database

class MillMCCore : JavaPlugin() {
    val configController = ConfigController().load(this)
    var database: Database? = null

    companion object {
        var instance: MillMCCore? = null
            private set
    }

    override fun onLoad() {
        // Must run before anything touches LanguageFields, whose initializer dereferences instance
        // and database with !!.
        instance = this
        database = ConnectionProvider.get()
    }

    override fun onEnable() {
        LanguageFields.playerLanguageProvider.createTable()
        LanguageLoader.load(configController, this)

        // The !! assumes LanguageLoader.load assigned the language controller; players already
        // online are loaded here because no join happens for them.
        Bukkit.getOnlinePlayers().forEach { player ->
            LanguageFields.languageController!!.loadPlayer(player)
        }
    }

    override fun onDisable() {
        LanguageFields.playerLanguageProvider.saveAllPlayers(LanguageFields.languageController!!)
    }
}
