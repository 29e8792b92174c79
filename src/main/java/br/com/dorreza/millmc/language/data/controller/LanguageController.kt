/*
 * Keeps each player's Language in memory, backed by a PlayerLanguageProvider. loadPlayer matches
 * the stored prefix against the loaded languages. When that prefix is empty, it assigns
 * LanguageStandard instead and inserts a new record. savePlayer writes the prefix back and needs
 * an earlier loadPlayer for the same player.
 */
package br.com.dorreza.millmc.language.data.controller

import br.com.dorreza.millmc.language.constant.LanguageStandard
import br.com.dorreza.millmc.language.data.dao.player.PlayerLanguageProvider
import br.com.dorreza.millmc.language.data.entities.Language
import br.com.dorreza.millmc.language.data.entities.PlayerLanguage
import org.bukkit.entity.Player

class LanguageController(
    val languages: List<Language> = mutableListOf(),
    val playerLanguages: MutableMap<Player, PlayerLanguage> = mutableMapOf(),
    val playerLanguageProvider: PlayerLanguageProvider
) {

    private fun getLanguageByPrefix(prefix: String): Language {
        // Returns the first match in list order and throws IndexOutOfBoundsException when no
        // language has this prefix.
        return languages.filter { it.prefix == prefix }[0]
    }

    fun loadPlayer(player: Player) {

        val prefix = playerLanguageProvider.getPlayerLanguagePrefix(player)

        if(prefix != "") {

            val languageByPrefix = getLanguageByPrefix(prefix)
            playerLanguages[player] = PlayerLanguage(player, languageByPrefix)

        } else {

            val playerLanguage =
                PlayerLanguage(player, getLanguageByPrefix(LanguageStandard.LANGUAGE_STANDARD.value))
            playerLanguages[player] = playerLanguage
            playerLanguageProvider.insert(playerLanguage)

        }

    }

    fun savePlayer(player: Player) {
        // The !! throws NullPointerException if this player was never loaded.
        playerLanguageProvider.update(player, playerLanguages[player]!!.language.prefix)
    }

}
