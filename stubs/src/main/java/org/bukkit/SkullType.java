// Stand-in for the Bukkit API: skull kinds; the ordinal is the item's data value.
package org.bukkit;

public enum SkullType {
    SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}
