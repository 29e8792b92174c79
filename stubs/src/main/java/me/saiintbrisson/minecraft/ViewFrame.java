// Replacement for the inventory framework: holds the views, opens them and passes on their clicks.
package me.saiintbrisson.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public final class ViewFrame implements Listener {
    private final JavaPlugin plugin;
    private final List<PaginatedView<?>> views;
    private final Map<Player, OpenView> open = new HashMap<>();

    private ViewFrame(JavaPlugin plugin, List<PaginatedView<?>> views) {
        this.plugin = plugin;
        this.views = views;
    }

    public static ViewFrame of(JavaPlugin plugin, PaginatedView<?>... views) {
        return new ViewFrame(plugin, List.of(views));
    }

    public ViewFrame register() {
        Bukkit.getPluginManager().registerEvents(this, plugin);
        return this;
    }

    public void open(Class<?> viewClass, Player player) {
        for (PaginatedView<?> view : views) {
            if (view.getClass() == viewClass) {
                OpenView context = new OpenView(view, player);
                view.onOpen(context);
                context.inventory = new Inventory(view.rows * 9, context.getInventoryTitle());
                context.render();
                player.openInventory(context.inventory);
                open.put(player, context);
            }
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        OpenView context = open.get(event.getPlayer());
        if (context == null || context.inventory != event.getInventory()) {
            return;
        }
        if (context.view.cancelOnClick) {
            event.setCancelled(true);
        }
        ViewItem item = context.items.get(event.getSlot());
        if (item != null && item.clickHandler != null) {
            item.clickHandler.accept(context);
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        // Closing only forgets the player's view in this stub; the library also calls the view's
        // close handler, which these stub views do not have.
        open.remove(event.getPlayer());
    }
}
