/*
 * Immutable language entry: prefix, display name and menu icon.
 */
package br.com.dorreza.millmc.language.data.entities

import org.bukkit.inventory.ItemStack

data class Language(val prefix: String, val name: String, val itemStack: ItemStack)
