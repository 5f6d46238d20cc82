package net.minecraft.util;

/** Stand-in for Minecraft's plain text chat component. */
public class ChatComponentText implements IChatComponent {
    private final String text;
    private ChatStyle style = new ChatStyle();

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public IChatComponent func_150255_a(ChatStyle style) {
        this.style = style;
        return this;
    }

    @Override
    public String func_150254_d() {
        // Adds no trailing reset code, unlike Minecraft's formatted text.
        return (style.color != null ? style.color.toString() : "") + text;
    }
}
