package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldSavedData;

/** Stand-in for Minecraft's MapStorage: WorldSavedData by key, each kept in the world's data/KEY.dat. */
public class MapStorage {
    private final File folder;
    private final Map<String, WorldSavedData> loaded = new HashMap<>();

    public MapStorage(File worldFolder) {
        folder = worldFolder == null ? null : new File(worldFolder, "data");
    }

    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> dataClass, String key) {
        WorldSavedData data = loaded.get(key);
        File file = folder == null ? null : new File(folder, key + ".dat");
        if (data == null && file != null && file.exists()) {
            try {
                data = dataClass.getConstructor(String.class).newInstance(key);
                data.func_76184_a(CompressedStreamTools.func_74797_a(file).func_74775_l("data"));
            } catch (ReflectiveOperationException | IOException e) {
                // A failed read is thrown here; Minecraft prints it and carries on.
                throw new RuntimeException(e);
            }
            loaded.put(key, data);
        }
        return data;
    }

    /**
     * Accepts null here; Minecraft's version throws on null data.
     */
    public void func_75745_a(String key, WorldSavedData data) {
        loaded.put(key, data);
    }

    /** Saves the dirty data; as in Minecraft, a failed write is printed, not thrown. */
    public void func_75744_a() {
        for (WorldSavedData data : loaded.values()) {
            if (!data.func_76188_b()) continue;
            NBTTagCompound inner = new NBTTagCompound(), outer = new NBTTagCompound();
            data.func_76187_b(inner);
            outer.func_74782_a("data", inner);
            try {
                CompressedStreamTools.func_74795_b(outer, new File(folder, data.field_76190_i + ".dat"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            data.func_76186_a(false);
        }
    }
}
