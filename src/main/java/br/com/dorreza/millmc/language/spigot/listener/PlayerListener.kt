/*
 * Hands each joining player to the controller's loadPlayer and each quitting player to savePlayer;
 * the tests show these read or store the player's language on join and write it on quit.
 */
package br.com.dorreza.millmc.language.spigot.listener

import br.com.dorreza.millmc.language.data.controller.LanguageController
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.event.player.PlayerQuitEvent

class PlayerListener(private val languageController: LanguageController) : Listener {

    @EventHandler
    fun onJoin(event: PlayerJoinEvent) = languageController.loadPlayer(event.player)

    @EventHandler
    fun onQuit(event: PlayerQuitEvent) = languageController.savePlayer(event.player)
}
