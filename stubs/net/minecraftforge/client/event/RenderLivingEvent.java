package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.EntityLivingBase;

/** Stand-in for Forge's render events; nothing draws here, so nothing posts them. */
public class RenderLivingEvent extends Event {
    public EntityLivingBase entity;
    public double x, y, z;

    public static class Post extends RenderLivingEvent {}
}
