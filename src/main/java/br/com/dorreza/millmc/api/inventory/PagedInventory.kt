/*
 * A six-row paginated chest view whose border frames a seven-by-four grid, so each page holds at
 * most 28 entries. Clicks are cancelled. Every render places a next-page head in the last slot and
 * a previous-page head in the first slot. Their labels are translated for the viewing player using
 * the messages config, which is looked up once when the view is built.
 */
package br.com.dorreza.millmc.api.inventory

import br.com.dorreza.millmc.MillMCCore
import br.com.dorreza.millmc.api.LanguageAPI
import br.com.dorreza.millmc.config.impl.MessagesConfig
import br.com.dorreza.millmc.constants.inventory.PagedInventoryConstants
import br.com.dorreza.millmc.utils.ItemBuilder

import me.saiintbrisson.minecraft.PaginatedView
import me.saiintbrisson.minecraft.PaginatedViewSlotContext
import me.saiintbrisson.minecraft.ViewContext
import me.saiintbrisson.minecraft.ViewItem

import org.bukkit.Material
import org.bukkit.SkullType
import org.bukkit.configuration.file.FileConfiguration

abstract class PagedInventory<T> : PaginatedView<T>(6) {

    /**
     * Resolved in the constructor, so MillMCCore.instance must be set and the config controller
     * must already hold MessagesConfig; otherwise a non-null assertion throws when any subclass is
     * created.
     */
    private val messagesConfig: FileConfiguration = MillMCCore.instance!!.configController.configs[MessagesConfig::class.java]!!.getConfig()!!

    init {
        // This keeps players from taking the displayed items out of the view.
        setCancelOnClick(true)
        // X marks the border, O marks the slots filled with paged items
        setLayout(
            "XXXXXXXXX",
            "XOOOOOOOX",
            "XOOOOOOOX",
            "XOOOOOOOX",
            "XOOOOOOOX",
            "XXXXXXXXX"
        )
    }

    override fun onRender(context: ViewContext) {
        configureNextPageItem(context)
        configurePreviousPageItem(context)
    }

    override fun onItemRender(context: PaginatedViewSlotContext<T>, viewItem: ViewItem, value: T) {
    }

    private fun configureNextPageItem(context: ViewContext) {
        // The player-head data value lets the custom skin apply to the skull item.
        val nextItem = ItemBuilder(Material.SKULL_ITEM, 1, SkullType.PLAYER.ordinal.toShort())
            .setSkullSkin(PagedInventoryConstants.NEXT_PAGE_HEAD.getSkullHead())

        // The name is set inside onRender rather than here, so the translation follows whichever
        // player is viewing.
        context.lastSlot(nextItem)
            .onRender { ctx ->
                ctx.paginated().slot(lastSlot,
                    nextItem.setDisplayName(LanguageAPI.getTranslatedMessage("INVENTORY_PAGED_NEXT_PAGE", ctx.player, emptyMap(), messagesConfig)))
            }
            .onClick { click -> click.paginated().switchToNextPage() }
    }

    private fun configurePreviousPageItem(context: ViewContext) {
        val previousItem = ItemBuilder(Material.SKULL_ITEM, 1, SkullType.PLAYER.ordinal.toShort())
            .setSkullSkin(PagedInventoryConstants.PREVIOUS_PAGE_HEAD.getSkullHead())

        context.firstSlot(previousItem)
            .onRender { ctx ->
                ctx.paginated().slot(firstSlot,
                    previousItem.setDisplayName(LanguageAPI.getTranslatedMessage("INVENTORY_PAGED_PREVIOUS_PAGE", ctx.player, emptyMap(), messagesConfig)))
            }
            .onClick { click -> click.paginated().switchToPreviousPage() }
    }
}
