package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

/** Stand-in for Minecraft's command manager: runs a typed command and completes one. */
public class CommandHandler {
    private final Map<String, CommandBase> commands = new HashMap<>();

    public CommandBase func_71560_a(CommandBase command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    protected CommandBase find(String line) {
        return commands.get(line.replaceFirst("^/", "").split(" ")[0]);
    }

    /** Returns 1 when the command ran. */
    public int func_71556_a(ICommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        CommandBase command = find(line);
        // These are fixed English texts, where Minecraft sends translation keys.
        String error = command == null ? "Unknown command. Try /help for a list of commands"
                : !command.func_71519_b(sender) ? "You do not have permission to use this command." : null;
        if (error == null) {
            try {
                command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
                return 1;
            } catch (CommandException e) {
                error = e.getMessage();
            }
        }
        sender.func_145747_a(new ChatComponentText(error).func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.RED)));
        return 0;
    }

    public List<String> func_71558_b(ICommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ", -1);
        CommandBase command = find(line);
        // Lists every matching name, even ones the sender may not use, unlike Minecraft.
        if (words.length == 1) return CommandBase.func_71531_a(words, commands.keySet());
        if (command == null || !command.func_71519_b(sender)) return null;
        return command.func_71516_a(sender, Arrays.copyOfRange(words, 1, words.length));
    }
}
