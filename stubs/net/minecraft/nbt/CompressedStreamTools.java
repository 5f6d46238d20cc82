/*
 * Reads and writes Java-serialized tags, not NBT bytes, so Minecraft's save files will not load.
 */
package net.minecraft.nbt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Stand-in for Minecraft's NBT file reader and writer. */
public class CompressedStreamTools {
    public static NBTTagCompound func_74797_a(File file) throws IOException {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (NBTTagCompound) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    public static void func_74795_b(NBTTagCompound compound, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(compound);
        }
    }
}
