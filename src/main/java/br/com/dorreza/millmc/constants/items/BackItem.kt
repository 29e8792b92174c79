/*
 * Builds a back-button item for one player: a player skull. Its name and lore are translated for
 * that player from the BACK_ITEM section of the constants config, and its skin comes from the
 * section's HEAD key.
 */
package br.com.dorreza.millmc.constants.items

import br.com.dorreza.millmc.MillMCCore
import br.com.dorreza.millmc.api.LanguageAPI
import br.com.dorreza.millmc.config.impl.ConstantsConfig
import br.com.dorreza.millmc.utils.ItemBuilder
import org.bukkit.Material
import org.bukkit.SkullType
import org.bukkit.configuration.ConfigurationSection
import org.bukkit.entity.Player

class BackItem {
    /**
     * As a nested object, this reads the config section on the first getItem call, not when
     * BackItem is loaded.
     */
    private object BackItemFields {
        val config = MillMCCore.instance!!.configController.configs[ConstantsConfig::class.java]!!.getConfig()!!
        val section: ConfigurationSection = config.getConfigurationSection("BACK_ITEM"); }

    companion object {
        fun getItem(player: Player): ItemBuilder = ItemBuilder(Material.SKULL_ITEM, 1, SkullType.PLAYER.ordinal.toShort())
            .setDisplayName(LanguageAPI.getTranslatedMessage("DISPLAY_NAME", player, emptyMap(), BackItemFields.section))
            .setLore(LanguageAPI.getTranslatedMessages("LORE", player, emptyMap(), BackItemFields.section))
            .setSkullSkin(BackItemFields.section.getString("HEAD"));
    }
}
