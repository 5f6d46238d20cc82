package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft's living entity renderer; nothing draws here. */
public abstract class RenderLiving {
    protected final ModelBase field_77045_g;
    protected final float field_76989_e;

    public RenderLiving(ModelBase model, float shadowSize) {
        field_77045_g = model;
        field_76989_e = shadowSize;
    }

    protected void func_77041_b(EntityLivingBase entity, float partialTickTime) {}

    protected abstract ResourceLocation func_110775_a(Entity entity);
}
