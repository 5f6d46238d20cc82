package net.minecraft.command;

/** Stand-in for Minecraft's CommandException: its message is shown to the sender. */
public class CommandException extends RuntimeException {
    public CommandException(String message) {
        super(message);
    }
}
