// Replacement for the command framework: who may run a command.
package me.saiintbrisson.minecraft.command.target;

public enum CommandTarget {
    ALL, PLAYER
}
