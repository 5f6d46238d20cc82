/*
 * Unlike Minecraft's CommandBase, this class implements no ICommand interface.
 */
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;

/** Stand-in for Minecraft's CommandBase. */
public abstract class CommandBase {
    public abstract String func_71517_b();
    public abstract String func_71518_a(ICommandSender sender);
    public abstract void func_71515_b(ICommandSender sender, String[] args);

    public int func_82362_a() {
        return 4;
    }

    public boolean func_71519_b(ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    public List func_71516_a(ICommandSender sender, String[] args) {
        return null;
    }

    public static EntityPlayerMP func_71521_c(ICommandSender sender) {
        if (sender instanceof EntityPlayerMP) return (EntityPlayerMP) sender;
        throw new PlayerNotFoundException();
    }

    /** The options that start with the last argument, ignoring case. */
    public static List<String> func_71531_a(String[] args, Iterable<?> options) {
        String last = args[args.length - 1];
        List<String> matches = new ArrayList<>();
        for (Object option : options)
            if (option.toString().regionMatches(true, 0, last, 0, last.length())) matches.add(option.toString());
        return matches;
    }
}
