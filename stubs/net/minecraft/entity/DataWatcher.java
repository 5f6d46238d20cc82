package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's DataWatcher: stores each value under its id. */
public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<>();

    /**
     * Both setters just store; Minecraft's add rejects duplicate ids and ids over 31.
     */
    public void func_75682_a(int id, Object value) {
        values.put(id, value);
    }

    public void func_75692_b(int id, Object value) {
        values.put(id, value);
    }

    public byte func_75683_a(int id) {
        return (Byte) values.get(id);
    }

    public float func_111145_d(int id) {
        return (Float) values.get(id);
    }
}
