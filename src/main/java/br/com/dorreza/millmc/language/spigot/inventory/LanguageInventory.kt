/*
 * Paged menu that lists every language the controller knows, one item per language. The
 * constructor copies each language's icon into a map and pages over the indices 0 to size minus 1.
 * Rendering turns each index into an icon. A click fires PlayerChangeLanguageEvent and, unless it
 * is cancelled, stores the language at that index as the player's choice, then confirms the change
 * in the player's language and closes the menu.
 */
package br.com.dorreza.millmc.language.spigot.inventory

import br.com.dorreza.millmc.MillMCCore
import br.com.dorreza.millmc.api.LanguageAPI
import br.com.dorreza.millmc.api.inventory.PagedInventory
import br.com.dorreza.millmc.config.impl.MessagesConfig
import br.com.dorreza.millmc.language.data.controller.LanguageController
import br.com.dorreza.millmc.language.data.entities.Language
import br.com.dorreza.millmc.language.spigot.event.PlayerChangeLanguageEvent
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.stream.Collectors
import java.util.stream.IntStream
import me.saiintbrisson.minecraft.OpenViewContext
import me.saiintbrisson.minecraft.PaginatedViewSlotContext
import me.saiintbrisson.minecraft.ViewItem
import me.saiintbrisson.minecraft.ViewSlotClickContext
import org.bukkit.Bukkit
import org.bukkit.configuration.file.FileConfiguration
import org.bukkit.inventory.ItemStack

class LanguageInventory(private val languageController: LanguageController) : PagedInventory<Int>() {

    /**
     * Equal languages collapse into one key. The menu's order is this map's iteration order, not
     * the controller's order.
     */
    private val items = ConcurrentHashMap<Language, ItemStack>()
    private val messagesConfig: FileConfiguration =
        MillMCCore.instance!!.configController.configs[MessagesConfig::class.java]!!.getConfig()!!

    /**
     * With three languages the source is [0, 1, 2]. With none, rangeClosed(0, -1) gives an empty
     * source.
     */
    init {
        languageController.languages.forEach { items[it] = it.itemStack }
        // Pagination source: one index per language item
        setSource(
            IntStream.rangeClosed(0, items.size - 1).boxed()
                .collect(Collectors.toList())
        )
    }

    override fun onOpen(context: OpenViewContext) {
        context.inventoryTitle = LanguageAPI.getTranslatedMessage(
            messagePrefix = "LANGUAGE_INVENTORY_TITLE",
            player = context.player,
            replaces = emptyMap(),
            configuration = messagesConfig
        )
    }

    /**
     * The value is a position in the map's iteration. Both the icon lookup and the click lookup
     * resolve it by walking the same map.
     */
    override fun onItemRender(context: PaginatedViewSlotContext<Int>, viewItem: ViewItem, value: Int) {
        viewItem.withItem(createPaginationItemStack(value))
        viewItem.onClick { click: ViewSlotClickContext ->
            val player = click.player
            // The event still holds the old language, because the record is changed only after
            // listeners run.
            val event = PlayerChangeLanguageEvent(languageController.playerLanguages[player]!!)
            Bukkit.getPluginManager().callEvent(event)
            if (!event.isCancelled()) {
                // Index 1 picks the second key in iteration order, the same entry whose icon was
                // drawn for index 1.
                val language = Collections.list(items.keys())[value]
                languageController.playerLanguages[player]!!.language = language
                player.sendMessage(
                    LanguageAPI.getTranslatedMessage(
                        messagePrefix = "LANGUAGE_CHANGED",
                        player = player,
                        replaces = mapOf("%lang%" to language.name),
                        configuration = messagesConfig
                    )
                )
                player.closeInventory()
            }
        }
    }

    private fun createPaginationItemStack(value: Int): ItemStack {
        // Walks the map's values in iteration order and returns the icon at the given index.
        return items.values.toList()[value]
    }
}
