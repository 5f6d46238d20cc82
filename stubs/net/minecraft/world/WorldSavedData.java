package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

/** Stand-in for Minecraft's WorldSavedData: named data that MapStorage saves while dirty. */
public abstract class WorldSavedData {
    public final String field_76190_i;
    private boolean dirty;

    public WorldSavedData(String name) {
        field_76190_i = name;
    }

    public abstract void func_76184_a(NBTTagCompound compound);
    public abstract void func_76187_b(NBTTagCompound compound);

    public void func_76185_a() {
        dirty = true;
    }

    public void func_76186_a(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean func_76188_b() {
        return dirty;
    }
}
