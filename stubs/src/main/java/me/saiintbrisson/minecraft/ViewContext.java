// Replacement for the inventory framework: what a view's code sees of a player's open view.
package me.saiintbrisson.minecraft;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface ViewContext {
    Player getPlayer();

    /** The context that holds the page. */
    ViewContext paginated();

    /** Puts the item into the slot of the open inventory. */
    void slot(int slot, ItemStack item);

    void switchToNextPage();

    void switchToPreviousPage();

    /** Registers an item for the view's first slot. */
    ViewItem firstSlot(ItemStack item);

    /** Registers an item for the view's last slot. */
    ViewItem lastSlot(ItemStack item);
}
