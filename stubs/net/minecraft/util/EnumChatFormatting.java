package net.minecraft.util;

/** Stand-in for Minecraft's EnumChatFormatting: the colours in use, each a formatting code. */
public enum EnumChatFormatting {
    GREEN('a'), RED('c');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
