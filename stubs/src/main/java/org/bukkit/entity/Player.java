// Stand-in for the Bukkit API: an online player, played by ConsoleServer.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public interface Player extends OfflinePlayer, CommandSender {
    void openInventory(Inventory inventory);

    void closeInventory();
}
