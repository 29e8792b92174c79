// Stand-in for the Bukkit API: PluginManager finds listeners by their methods, not by handler lists.
package org.bukkit.event;

public abstract class Event {
    public HandlerList getHandlers() {
        return null;
    }
}
