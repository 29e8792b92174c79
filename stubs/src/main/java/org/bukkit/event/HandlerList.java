// Stand-in for the Bukkit API: kept for events that declare one; PluginManager dispatches.
package org.bukkit.event;

public class HandlerList {
}
