// Stand-in for the Bukkit API: an item; its meta is a skull's, the only type here.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }
}
