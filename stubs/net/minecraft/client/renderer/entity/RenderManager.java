package net.minecraft.client.renderer.entity;

/** Stand-in for Minecraft's RenderManager: the viewer's angles. */
public class RenderManager {
    public static final RenderManager field_78727_a = new RenderManager();
    public float field_78735_i, field_78732_j;
}
