// Replacement for the inventory framework: an item in a view's slot, with its handlers.
package me.saiintbrisson.minecraft;

import java.util.function.Consumer;
import org.bukkit.inventory.ItemStack;

public final class ViewItem {
    final int slot;
    ItemStack item;
    Consumer<ViewContext> renderHandler;
    Consumer<ViewSlotClickContext> clickHandler;

    ViewItem(int slot, ItemStack item) {
        this.slot = slot;
        this.item = item;
    }

    public ViewItem withItem(ItemStack item) {
        this.item = item;
        return this;
    }

    /** Set, it places the item itself on each render instead of the item it was made with. */
    public ViewItem onRender(Consumer<ViewContext> handler) {
        renderHandler = handler;
        return this;
    }

    public ViewItem onClick(Consumer<ViewSlotClickContext> handler) {
        clickHandler = handler;
        return this;
    }
}
