/*
 * The entity name comes from EntityRegistry by class, where Minecraft translates the entity's
 * registered string.
 */
package net.minecraft.entity;

import cpw.mods.fml.common.registry.EntityRegistry;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft's Entity: id, world, position, size, bounding box, data watcher and fire.
 * As in Minecraft, entities with the same id are equal.
 */
public abstract class Entity {
    private static int field_70152_a;
    private int field_145783_c = field_70152_a++;
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public boolean field_70128_L, field_70133_I, field_98038_p;
    public AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    protected DataWatcher field_70180_af = new DataWatcher();
    public int fireTicks;

    public Entity(World world) {
        field_70170_p = world;
        func_70088_a();
    }

    protected void func_70088_a() {}

    public int func_145782_y() {
        return field_145783_c;
    }

    public void func_145769_d(int id) {
        field_145783_c = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Entity && ((Entity) other).field_145783_c == field_145783_c;
    }

    @Override
    public int hashCode() {
        return field_145783_c;
    }

    public void func_70071_h_() {
        if (fireTicks > 0) fireTicks--;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float half = field_70130_N / 2.0F;
        field_70121_D = AxisAlignedBB.func_72330_a(x - half, y, z - half, x + half, y + field_70131_O, z + half);
    }

    public void func_70634_a(double x, double y, double z) {
        func_70107_b(x, y, z);
    }

    public String func_70005_c_() {
        return EntityRegistry.nameOf(getClass());
    }

    public void func_70015_d(int seconds) {
        // Always overwrites the fire time and logs it; Minecraft keeps a longer remaining burn.
        fireTicks = seconds * 20;
        MinecraftServer.log(func_70005_c_() + " is on fire for " + seconds + " s");
    }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }
    public boolean func_70104_M() { return true; }
    /**
     * Moves without any collision checks, unlike Minecraft.
     */
    public void func_70091_d(double x, double y, double z) { func_70107_b(field_70165_t + x, field_70163_u + y, field_70161_v + z); }
    public boolean func_70067_L() { return false; }
    public AxisAlignedBB func_70046_E() { return null; }
    public void func_70078_a(Entity entity) {}
    public void func_70014_b(NBTTagCompound compound) {}
    public void func_70037_a(NBTTagCompound compound) {}
}
