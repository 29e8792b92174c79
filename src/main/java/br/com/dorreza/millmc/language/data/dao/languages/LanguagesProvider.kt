/*
 * Builds the list of Language entries from a configuration file, one for each top-level key. Each
 * key's section supplies the prefix and name. Its "item" subsection supplies the display name,
 * lore and head value for a player-skull icon.
 */
package br.com.dorreza.millmc.language.data.dao.languages

import br.com.dorreza.millmc.language.data.entities.Language
import br.com.dorreza.millmc.utils.ItemBuilder
import org.bukkit.Material
import org.bukkit.SkullType
import org.bukkit.configuration.ConfigurationSection
import org.bukkit.configuration.file.FileConfiguration

class LanguagesProvider {

    companion object {

        fun load(configuration: FileConfiguration): List<Language> {

            val languages = mutableListOf<Language>()

            val keys = configuration.getKeys(false)

            keys.forEach { key ->

                val section: ConfigurationSection = configuration.getConfigurationSection(key)
                // A missing section or "item" subsection fails here, because the null is assigned
                // to a non-null type.
                val sectionItem: ConfigurationSection = section.getConfigurationSection("item")

                // The data value SkullType.PLAYER.ordinal selects the player variant of
                // SKULL_ITEM.
                val item = ItemBuilder(Material.SKULL_ITEM, 1, SkullType.PLAYER.ordinal.toShort())
                    .setDisplayName(sectionItem.getString("name"))
                    .setLore(sectionItem.getStringList("lore"))
                    .setSkullSkin(sectionItem.getString("head"))

                val language = Language(
                    section.getString("prefix"),
                    section.getString("name"),
                    item
                )
                languages.add(language)

            }

            return languages

        }

    }

}
