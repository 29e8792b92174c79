// Replacement for the inventory framework: one player's open view, its inventory, page and slot items.
package me.saiintbrisson.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

final class OpenView implements OpenViewContext, ViewSlotClickContext, PaginatedViewSlotContext<Object> {
    final PaginatedView<Object> view;
    final Map<Integer, ViewItem> items = new LinkedHashMap<>();
    private final Player player;
    private String title = "";
    private int page;
    Inventory inventory;

    @SuppressWarnings("unchecked")
    OpenView(PaginatedView<?> view, Player player) {
        this.view = (PaginatedView<Object>) view;
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public String getInventoryTitle() {
        return title;
    }

    public void setInventoryTitle(String title) {
        this.title = title;
    }

    public ViewContext paginated() {
        return this;
    }

    public void slot(int slot, ItemStack item) {
        // The item goes straight into the inventory with no ViewItem, so it takes no click handler
        // and the next render clears it; the library's slot call returns a ViewItem.
        inventory.setItem(slot, item);
    }

    public ViewItem firstSlot(ItemStack item) {
        return add(new ViewItem(view.getFirstSlot(), item));
    }

    public ViewItem lastSlot(ItemStack item) {
        return add(new ViewItem(view.getLastSlot(), item));
    }

    public void switchToNextPage() {
        if ((page + 1) * view.pagedSlots().size() < view.source.size()) {
            page++;
            render();
        }
    }

    public void switchToPreviousPage() {
        if (page > 0) {
            page--;
            render();
        }
    }

    /** Fills the inventory anew: the view's own items, then this page's values in the O slots. */
    void render() {
        inventory.clear();
        items.clear();
        view.onRender(this);
        List<Integer> slots = view.pagedSlots();
        for (int i = 0, index = page * slots.size(); i < slots.size() && index < view.source.size(); i++, index++) {
            view.onItemRender(this, add(new ViewItem(slots.get(i), null)), view.source.get(index));
        }
        for (ViewItem item : items.values()) {
            if (item.renderHandler != null) {
                item.renderHandler.accept(this);
            } else {
                inventory.setItem(item.slot, item.item);
            }
        }
    }

    private ViewItem add(ViewItem item) {
        items.put(item.slot, item);
        return item;
    }
}
