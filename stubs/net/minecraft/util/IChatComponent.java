package net.minecraft.util;

/** Stand-in for Minecraft's chat component. */
public interface IChatComponent {
    IChatComponent func_150255_a(ChatStyle style);

    /** The text with its style's formatting code in front. */
    String func_150254_d();
}
