// Stand-in for the Bukkit API (the host server is not rebuilt): the static entry point, filled by ConsoleServer.
package org.bukkit;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static final Map<String, Player> players = new LinkedHashMap<>();
    static final Map<String, Consumer<CommandSender>> commands = new HashMap<>();
    static PluginManager pluginManager = new PluginManager();
    static CommandSender console;

    private Bukkit() {
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    /** The server's command registry: label (name or alias) to what runs it for a sender. */
    public static Map<String, Consumer<CommandSender>> getCommandMap() {
        return commands;
    }
}
