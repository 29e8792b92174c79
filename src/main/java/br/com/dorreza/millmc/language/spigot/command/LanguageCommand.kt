/*
 * Chat command that opens the language selection menu for the player who runs it. It takes the
 * shared view frame from LanguageFields and opens the LanguageInventory view in it. That frame
 * must already be set, because the call asserts it is non-null.
 */
package br.com.dorreza.millmc.language.spigot.command

import br.com.dorreza.millmc.LanguageFields
import br.com.dorreza.millmc.language.spigot.inventory.LanguageInventory
import me.saiintbrisson.minecraft.command.annotation.Command
import me.saiintbrisson.minecraft.command.command.Context
import me.saiintbrisson.minecraft.command.target.CommandTarget
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player

class LanguageCommand {
    @Command(name = "linguagem", aliases = ["language"], target = CommandTarget.PLAYER)
    fun handleCommand(context: Context<CommandSender>) {
        // The cast is only reached for players, since the annotation limits the target to players.
        val player = context.sender as Player
        LanguageFields.viewFrame!!.open(LanguageInventory::class.java, player)
    }
}
