package net.minecraftforge.client;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;

/** Stand-in for Forge's client command handler: a line that is none of its commands goes on to the server. */
public class ClientCommandHandler extends CommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    @Override
    public int func_71556_a(ICommandSender sender, String line) {
        return line.startsWith("/") && find(line) != null ? super.func_71556_a(sender, line) : 0;
    }
}
