// Replacement for the command framework: what a command method gets.
package me.saiintbrisson.minecraft.command.command;

public final class Context<S> {
    private final S sender;

    public Context(S sender) {
        this.sender = sender;
    }

    public S getSender() {
        return sender;
    }
}
