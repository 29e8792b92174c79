// Stand-in for the Minecraft server (a host, not rebuilt): loads the jars in plugins/ and plays
// players from lines typed at its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class ConsoleServer {
    /** The data folder of the plug-in being made, read by JavaPlugin while its fields initialise. */
    public static File loadingDataFolder;

    private final File pluginsFolder;
    private final PrintStream out;
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public ConsoleServer(File root, PrintStream out) {
        this.pluginsFolder = new File(root, "plugins");
        this.out = out;
        // Console messages are printed as given, section-sign colour codes included, whereas the
        // real server's console turns them into terminal colours or strips them.
        Bukkit.console = out::println;
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.run(line)) {
            // each line is handled by run
        }
        if (line == null) {
            server.run("stop");
        }
    }

    /** Loads every plug-in (one class loader for all), calls onLoad on each, then onEnable. */
    public void start() throws Exception {
        pluginsFolder.mkdirs();
        List<URL> jars = new ArrayList<>();
        for (File file : pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"))) {
            jars.add(file.toURI().toURL());
        }
        // With this class's loader as parent, plug-ins on the server's own class path are found as
        // well as jars, unlike the real server, which loads only the jars in plugins.
        ClassLoader loader = new URLClassLoader(jars.toArray(new URL[0]), getClass().getClassLoader());
        // Plug-ins start in the order their plugin.yml files are found, without the sorting by
        // depend and softdepend that the real server does.
        for (URL description : Collections.list(loader.getResources("plugin.yml"))) {
            Map<String, Object> yml;
            try (InputStream in = description.openStream()) {
                yml = new Yaml().load(in);
            }
            loadingDataFolder = new File(pluginsFolder, (String) yml.get("name"));
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
            plugin.onLoad();
            plugins.add(plugin);
        }
        plugins.forEach(JavaPlugin::onEnable);
        out.println("Ready: " + plugins.size() + " plug-in(s) enabled. Type join NAME, quit NAME, NAME /command,"
                + " /command, click NAME SLOT, reload or stop.");
    }

    /** Handles one typed line; false once the server has stopped. */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "stop" -> {
                    disable();
                    out.println("Stopped.");
                    return false;
                }
                case "reload" -> {
                    disable();
                    start();
                }
                case "join" -> {
                    Player player = new OnlinePlayer(words[1]);
                    Bukkit.players.put(words[1], player);
                    Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
                }
                case "quit" -> {
                    Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player(words[1])));
                    Bukkit.players.remove(words[1]);
                }
                case "click" -> ((OnlinePlayer) player(words[1])).click(Integer.parseInt(words[2]));
                default -> {
                    boolean byPlayer = words.length > 1 && words[1].startsWith("/");
                    command(byPlayer ? player(words[0]) : Bukkit.console, byPlayer ? words[1] : words[0]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace(out);
        }
        return true;
    }

    private void disable() {
        plugins.forEach(JavaPlugin::onDisable);
        plugins.clear();
        Bukkit.pluginManager = new PluginManager();
        Bukkit.commands.clear();
    }

    private static Player player(String name) {
        Player player = Bukkit.players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("No player online named " + name);
        }
        return player;
    }

    private static void command(CommandSender sender, String typed) {
        Consumer<CommandSender> command = Bukkit.commands.get(typed.replaceFirst("^/", "").toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.accept(sender);
        }
    }

    private final class OnlinePlayer implements Player {
        private final String name;
        private final UUID uniqueId;
        private Inventory open;

        OnlinePlayer(String name) {
            this.name = name;
            this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        }

        public UUID getUniqueId() {
            return uniqueId;
        }

        /**
         * A real player's messages reach only their client; here they are printed to the server
         * output after the name in brackets.
         */
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        public void openInventory(Inventory inventory) {
            open = inventory;
            show();
        }

        public void closeInventory() {
            if (open != null) {
                open = null;
                sendMessage("(inventory closed)");
                Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
            }
        }

        /** As in the game: unless a listener cancels the click, the item comes out of the slot. */
        void click(int slot) {
            if (open == null) {
                sendMessage("(no inventory open)");
                return;
            }
            InventoryClickEvent event = new InventoryClickEvent(this, open, slot);
            Bukkit.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                event.getInventory().setItem(slot, null);
            }
            if (open != null) {
                show();
            }
        }

        private void show() {
            sendMessage("(inventory \"" + open.getTitle() + "\", " + open.getSize() + " slots)");
            for (int slot = 0; slot < open.getSize(); slot++) {
                ItemStack item = open.getItem(slot);
                if (item != null) {
                    ItemMeta meta = item.getItemMeta();
                    sendMessage("  " + slot + ": " + item.getType() + " \"" + meta.getDisplayName() + "\" lore="
                            + meta.getLore() + (meta instanceof SkullMeta skull ? " head=" + skull.getOwner() : ""));
                }
            }
        }
    }
}
