/*
 * Sets up the language feature at startup. It builds the LanguageController from the languages
 * config and the shared player-language provider, then stores it in LanguageFields. It then
 * registers the language command, the inventory view and the player listener.
 */
package br.com.dorreza.millmc.language

import br.com.dorreza.millmc.LanguageFields
import br.com.dorreza.millmc.MillMCCore
import br.com.dorreza.millmc.config.ConfigController
import br.com.dorreza.millmc.config.impl.LanguagesConfig
import br.com.dorreza.millmc.language.data.controller.LanguageController
import br.com.dorreza.millmc.language.data.dao.languages.LanguagesProvider
import br.com.dorreza.millmc.language.spigot.command.LanguageCommand
import br.com.dorreza.millmc.language.spigot.inventory.LanguageInventory
import br.com.dorreza.millmc.language.spigot.listener.PlayerListener
import me.saiintbrisson.bukkit.command.BukkitFrame
import me.saiintbrisson.minecraft.ViewFrame
import org.bukkit.Bukkit

class LanguageLoader {
    companion object {
        fun load(configController: ConfigController, instance: MillMCCore) {
            // This must be assigned first, because the view and listener below read it with !!,
            // which throws if it is still null.
            LanguageFields.languageController =
                LanguageController(
                    LanguagesProvider.load(configController.configs[LanguagesConfig::class.java]!!.getConfig()!!),
                    playerLanguageProvider = LanguageFields.playerLanguageProvider
                )

            BukkitFrame(instance).registerCommands(LanguageCommand())


            // The registered frame is kept in LanguageFields next to the controller.
            LanguageFields.viewFrame =
                ViewFrame.of(instance, LanguageInventory(LanguageFields.languageController!!)).register()

            Bukkit.getPluginManager().registerEvents(
                PlayerListener(LanguageFields.languageController!!),
                instance
            )
        }
    }
}
