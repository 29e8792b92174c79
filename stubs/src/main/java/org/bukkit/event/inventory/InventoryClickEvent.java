// Stand-in for the Bukkit API: a player clicks a slot of the inventory they have open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.Inventory;

/**
 * Bukkit's version extends InventoryInteractEvent and names the clicker with getWhoClicked, not
 * getPlayer.
 */
public class InventoryClickEvent extends PlayerEvent implements Cancellable {
    private final Inventory inventory;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player player, Inventory inventory, int slot) {
        super(player);
        this.inventory = inventory;
        this.slot = slot;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public int getSlot() {
        return slot;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
