package net.minecraft.command;

/** Stand-in for Minecraft's PlayerNotFoundException. */
public class PlayerNotFoundException extends CommandException {
    public PlayerNotFoundException() {
        // Minecraft's passes a translation key, not text.
        super("You must specify which player you wish to perform this action on.");
    }
}
