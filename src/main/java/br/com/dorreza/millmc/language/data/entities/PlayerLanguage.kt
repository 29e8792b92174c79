/*
 * Pairs a player with their current, mutable language choice.
 */
package br.com.dorreza.millmc.language.data.entities

import org.bukkit.entity.Player

data class PlayerLanguage(val player: Player, var language: Language)
