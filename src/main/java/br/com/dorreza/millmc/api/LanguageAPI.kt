/*
 * Builds per-player translated messages from a configuration that holds one subsection per
 * language prefix, using the player's language found in the shared controller. Each lookup picks
 * the player's subsection, falls back to en-us, reads a string or string list by key, then applies
 * placeholder replacement and & colour translation. The ConfigurationSection and FileConfiguration
 * overloads do the same work.
 */
package br.com.dorreza.millmc.api

import br.com.dorreza.millmc.LanguageFields
import br.com.dorreza.millmc.language.data.entities.PlayerLanguage
import org.bukkit.ChatColor
import org.bukkit.OfflinePlayer
import org.bukkit.configuration.ConfigurationSection
import org.bukkit.configuration.file.FileConfiguration
import org.bukkit.entity.Player

class LanguageAPI {

    companion object {
        private const val ERROR_MESSAGE: String = "&cError to send message!"
        /**
         * Read once, when the companion is first initialised, so calling LanguageAPI before the
         * controller is assigned throws here, and a controller assigned later is not seen.
         */
        private val languageController = LanguageFields.languageController!!

        fun getTranslatedMessage(
            messagePrefix: String,
            player: OfflinePlayer,
            replaces: Map<String, String> = emptyMap(),
            section: ConfigurationSection
        ): String {
            // A player with no loaded entry gets only the coloured error text, and the
            // replacements are not applied.
            val language = languageController.playerLanguages[player]?.language ?: return ChatColor.translateAlternateColorCodes('&', ERROR_MESSAGE)
            // If there is no subsection for the player's prefix, the en-us subsection is used.
            val sectionLanguage = section.getConfigurationSection(language.prefix) ?: section.getConfigurationSection("en-us")

            // A missing key yields ERROR_MESSAGE, which still passes through replace, so its &
            // code becomes a colour.
            return replace(replaces, sectionLanguage.getString(messagePrefix) ?: ERROR_MESSAGE)
        }

        fun getTranslatedMessage(
            messagePrefix: String,
            player: OfflinePlayer,
            replaces: Map<String, String> = emptyMap(),
            configuration: FileConfiguration
        ): String {
            val language = languageController.playerLanguages[player]?.language ?: return ChatColor.translateAlternateColorCodes('&', ERROR_MESSAGE)
            val sectionLanguage = configuration.getConfigurationSection(language.prefix) ?: configuration.getConfigurationSection("en-us")

            return replace(replaces, sectionLanguage.getString(messagePrefix) ?: ERROR_MESSAGE)
        }

        fun getTranslatedMessages(
            messagePrefix: String,
            player: OfflinePlayer,
            replaces: Map<String, String> = emptyMap(),
            section: ConfigurationSection
        ): List<String> {
            val language = languageController.playerLanguages[player]?.language ?: return listOf(ChatColor.translateAlternateColorCodes('&', ERROR_MESSAGE))
            val sectionLanguage = section.getConfigurationSection(language.prefix) ?: section.getConfigurationSection("en-us")

            val messageList = sectionLanguage.getStringList(messagePrefix) ?: listOf(ERROR_MESSAGE)
            val messageListReturn = mutableListOf<String>()
            // Each line is replaced and coloured on its own, and the list order is kept.
            messageList.forEach { messageListReturn.add(replace(replaces, it)) }
            return messageListReturn
        }

        fun getTranslatedMessages(
            messagePrefix: String,
            player: OfflinePlayer,
            replaces: Map<String, String> = emptyMap(),
            configuration: FileConfiguration
        ): List<String> {
            val language = languageController.playerLanguages[player]?.language ?: return listOf(ChatColor.translateAlternateColorCodes('&', ERROR_MESSAGE))
            val sectionLanguage = configuration.getConfigurationSection(language.prefix) ?: configuration.getConfigurationSection("en-us")

            val messageList = sectionLanguage.getStringList(messagePrefix) ?: listOf(ERROR_MESSAGE)
            val messageListReturn = mutableListOf<String>()
            messageList.forEach { messageListReturn.add(replace(replaces, it)) }
            return messageListReturn
        }

        /**
         * Reads the controller from LanguageFields on every call and throws if the player has no
         * entry.
         */
        fun getLanguagePlayer(player: Player): PlayerLanguage {
            return LanguageFields.languageController!!.playerLanguages[player]!!
        }

        /**
         * Replacements run in the map's iteration order, each on the previous result, and colours
         * are translated last, so & codes inside values also turn into colours; "&aHi {name}" with
         * {name} to Bob becomes "§aHi Bob".
         */
        private fun replace(replaces: Map<String, String>, message: String): String {
            var messageReturn = message
            for (entry in replaces.entries) {
                messageReturn = messageReturn.replace(entry.key, entry.value)
            }
            return ChatColor.translateAlternateColorCodes('&',messageReturn)
        }
    }
}
