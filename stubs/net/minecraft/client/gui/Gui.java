package net.minecraft.client.gui;

/** Stand-in for Minecraft's Gui; nothing draws here. */
public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {}
}
