// Replacement for the command framework: registers @Command methods in the server's command registry.
package me.saiintbrisson.bukkit.command;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import me.saiintbrisson.minecraft.command.annotation.Command;
import me.saiintbrisson.minecraft.command.command.Context;
import me.saiintbrisson.minecraft.command.target.CommandTarget;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class BukkitFrame {
    /**
     * The plugin is ignored in this stub; the library's frame keeps it to register the commands on
     * the server under that plugin.
     */
    public BukkitFrame(JavaPlugin plugin) {
    }

    /** Each @Command method of each object, under its name and every alias. */
    public void registerCommands(Object... handlers) {
        for (Object handler : handlers) {
            for (Method method : handler.getClass().getMethods()) {
                Command command = method.getAnnotation(Command.class);
                if (command == null) {
                    continue;
                }
                Consumer<CommandSender> run = sender -> execute(command, handler, method, sender);
                Bukkit.getCommandMap().put(command.name(), run);
                for (String alias : command.aliases()) {
                    Bukkit.getCommandMap().put(alias, run);
                }
            }
        }
    }

    private static void execute(Command command, Object handler, Method method, CommandSender sender) {
        if (command.target() == CommandTarget.PLAYER && !(sender instanceof Player)) {
            sender.sendMessage("\u00A7cOnly players can use this command.");
            return;
        }
        try {
            // The method gets only the sender here; the library's context also carries the label
            // and the typed arguments.
            method.invoke(handler, new Context<>(sender));
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Command /" + command.name() + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
