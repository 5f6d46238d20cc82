/*
 * Declares fewer methods than Minecraft's interface.
 */
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

/** Stand-in for Minecraft's command sender. */
public interface ICommandSender {
    String func_70005_c_();
    void func_145747_a(IChatComponent component);
    boolean func_70003_b(int level, String command);
}
