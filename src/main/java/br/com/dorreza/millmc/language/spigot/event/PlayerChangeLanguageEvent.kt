/*
 * Cancellable Bukkit event that is fired before a player's language is changed, carrying that
 * player's PlayerLanguage record. Listeners can veto the change by cancelling it. Handlers are
 * kept in one static list shared by every instance.
 */
package br.com.dorreza.millmc.language.spigot.event

import br.com.dorreza.millmc.language.data.entities.PlayerLanguage
import org.bukkit.event.Cancellable
import org.bukkit.event.Event
import org.bukkit.event.HandlerList

class PlayerChangeLanguageEvent(val playerLanguage: PlayerLanguage) : Event(), Cancellable {
    companion object {
        private val HANDLERS = HandlerList()

        /**
         * Bukkit looks up a static getHandlerList on the event class, so the method is exposed as
         * a real static.
         */
        @JvmStatic
        fun getHandlerList(): HandlerList {
            return HANDLERS
        }
    }

    private var cancelled: Boolean = false

    override fun isCancelled(): Boolean {
        return cancelled
    }

    override fun setCancelled(cancel: Boolean) {
        cancelled = cancel
    }

    override fun getHandlers(): HandlerList {
        return HANDLERS
    }
}
