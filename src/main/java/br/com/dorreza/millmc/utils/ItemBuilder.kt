package br.com.dorreza.millmc.utils

import org.bukkit.Material
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.meta.ItemMeta
import org.bukkit.inventory.meta.SkullMeta

/**
 * An [ItemStack] whose setters return the builder, so it goes wherever an item does.
 */
class ItemBuilder(material: Material, amount: Int, data: Short) : ItemStack(material, amount, data) {

    fun setDisplayName(name: String?): ItemBuilder = editMeta { it.setDisplayName(name) }

    fun setLore(lore: List<String>?): ItemBuilder = editMeta { it.setLore(lore) }

    /**
     * The owner's skin is the head's; only a player skull's meta has one.
     */
    fun setSkullSkin(owner: String?): ItemBuilder = editMeta { (it as SkullMeta).setOwner(owner) }

    private fun editMeta(edit: (ItemMeta) -> Unit): ItemBuilder {
        val meta = itemMeta
        edit(meta)
        setItemMeta(meta)
        return this
    }
}
