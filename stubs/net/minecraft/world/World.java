package net.minecraft.world;

import cpw.mods.fml.common.registry.EntityRegistry;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.storage.MapStorage;

/**
 * Stand-in for Minecraft's World: entities, placed blocks (everything else is air) and map
 * storage. A server world keeps its map storage and its entities in its folder.
 */
public class World {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w = new WorldProvider();
    public final MapStorage field_72988_C;
    public final Random field_73012_v = new Random();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final Set<List<Integer>> blocks = new HashSet<>();
    private final File folder;

    public World(boolean remote, File folder) {
        field_72995_K = remote;
        this.folder = folder;
        field_72988_C = new MapStorage(folder);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> func_72872_a(Class<T> entityClass, AxisAlignedBB box) {
        return (List<T>) field_72996_f.stream().filter(e -> entityClass.isInstance(e) && e.field_70121_D.func_72326_a(box))
                .collect(Collectors.toList());
    }

    public boolean func_147437_c(int x, int y, int z) {
        return !blocks.contains(Arrays.asList(x, y, z));
    }

    public void placeBlock(int x, int y, int z) {
        blocks.add(Arrays.asList(x, y, z));
    }

    /**
     * Only logs; Minecraft passes the sound to the world's listeners to play.
     */
    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
        MinecraftServer.log("sound " + sound + " at " + x + ", " + y + ", " + z);
    }

    /**
     * Always adds and returns true; Minecraft's can refuse, as for an unloaded chunk or a
     * cancelled Forge join event.
     */
    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        return true;
    }

    /**
     * Removes at once without marking the entity dead; Minecraft marks it dead and drops it during
     * the entity update.
     */
    public void func_72900_e(Entity entity) {
        field_72996_f.remove(entity);
        field_73010_i.remove(entity);
    }

    /** Ticks every entity, then removes the dead ones. */
    public void func_72939_s() {
        for (Entity entity : new ArrayList<>(field_72996_f))
            if (!entity.field_70128_L) entity.func_70071_h_();
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (!entity.field_70128_L) continue;
            func_72900_e(entity);
            logRemoved(entity);
        }
    }

    private static void logRemoved(Entity entity) {
        MinecraftServer.log(entity.func_70005_c_() + " removed at " + entity.field_70165_t + ", " + entity.field_70163_u + ", " + entity.field_70161_v);
    }

    public void save() throws IOException {
        field_72988_C.func_75744_a();
        NBTTagList list = new NBTTagList();
        for (Entity entity : field_72996_f) {
            if (entity instanceof EntityPlayer || entity.field_70128_L) continue;
            NBTTagCompound compound = new NBTTagCompound();
            compound.func_74778_a("id", EntityRegistry.nameOf(entity.getClass()));
            compound.func_74780_a("x", entity.field_70165_t);
            compound.func_74780_a("y", entity.field_70163_u);
            compound.func_74780_a("z", entity.field_70161_v);
            entity.func_70014_b(compound);
            list.func_74742_a(compound);
        }
        NBTTagCompound root = new NBTTagCompound();
        root.func_74782_a("entities", list);
        CompressedStreamTools.func_74795_b(root, new File(folder, "entities.dat"));
    }

    /** Reads the saved entities back: each reads its position, then its own data. */
    public void loadEntities() throws IOException, ReflectiveOperationException {
        File file = new File(folder, "entities.dat");
        if (!file.exists()) return;
        NBTTagList list = CompressedStreamTools.func_74797_a(file).func_150295_c("entities", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound compound = list.func_150305_b(i);
            Entity entity = EntityRegistry.classes.get(compound.func_74779_i("id")).getConstructor(World.class).newInstance(this);
            entity.func_70107_b(compound.func_74769_h("x"), compound.func_74769_h("y"), compound.func_74769_h("z"));
            entity.func_70037_a(compound);
            if (entity.field_70128_L) logRemoved(entity);
            else func_72838_d(entity);
        }
    }
}
