// Stand-in for the Bukkit API: a player head's meta; the owner gives the head its skin.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
    private String owner;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
