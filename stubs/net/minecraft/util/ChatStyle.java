package net.minecraft.util;

/** Stand-in for Minecraft's ChatStyle: a colour. */
public class ChatStyle {
    EnumChatFormatting color;

    public ChatStyle func_150238_a(EnumChatFormatting color) {
        this.color = color;
        return this;
    }
}
