package net.minecraft.nbt;

import java.util.HashMap;

/** Stand-in for Minecraft's compound tag: values by key, with Minecraft's defaults for a missing key. */
public class NBTTagCompound extends NBTBase {
    private final HashMap<String, Object> values = new HashMap<>();

    public void func_74782_a(String key, NBTBase tag) { values.put(key, tag); }
    public void func_74768_a(String key, int value) { values.put(key, value); }
    public void func_74776_a(String key, float value) { values.put(key, value); }
    public void func_74780_a(String key, double value) { values.put(key, value); }
    public void func_74778_a(String key, String value) { values.put(key, value); }

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    /**
     * Only an int stored under the key counts; Minecraft's getter also converts a stored float,
     * double or other number.
     */
    public int func_74762_e(String key) {
        return values.get(key) instanceof Integer ? (Integer) values.get(key) : 0;
    }

    public float func_74760_g(String key) {
        return values.get(key) instanceof Float ? (Float) values.get(key) : 0;
    }

    public double func_74769_h(String key) {
        return values.get(key) instanceof Double ? (Double) values.get(key) : 0;
    }

    public String func_74779_i(String key) {
        return values.get(key) instanceof String ? (String) values.get(key) : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        return values.get(key) instanceof NBTTagCompound ? (NBTTagCompound) values.get(key) : new NBTTagCompound();
    }

    /** A missing key, or a list of another element type, gives an empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        Object value = values.get(key);
        if (value instanceof NBTTagList && (((NBTTagList) value).type() == type || ((NBTTagList) value).type() == 0))
            return (NBTTagList) value;
        return new NBTTagList();
    }
}
