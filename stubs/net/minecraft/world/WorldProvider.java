package net.minecraft.world;

/** Stand-in for Minecraft's WorldProvider: the dimension id. */
public class WorldProvider {
    public int field_76574_g;
}
