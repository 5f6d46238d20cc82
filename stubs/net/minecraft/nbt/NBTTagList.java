package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's list tag. */
public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();

    /**
     * Accepts any tag; Minecraft drops one whose type differs from the list's.
     */
    public void func_74742_a(NBTBase tag) {
        tags.add(tag);
    }

    public int func_74745_c() {
        return tags.size();
    }

    public NBTTagCompound func_150305_b(int i) {
        return tags.get(i) instanceof NBTTagCompound ? (NBTTagCompound) tags.get(i) : new NBTTagCompound();
    }

    public String func_150307_f(int i) {
        return tags.get(i) instanceof NBTTagString ? ((NBTTagString) tags.get(i)).func_150285_a_() : "";
    }

    /** The element type: 10 for compounds, 8 for strings, 0 while empty. */
    int type() {
        return tags.isEmpty() ? 0 : tags.get(0) instanceof NBTTagCompound ? 10 : 8;
    }
}
