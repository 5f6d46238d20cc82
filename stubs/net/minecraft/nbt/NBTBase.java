package net.minecraft.nbt;

import java.io.Serializable;

/** Stand-in for Minecraft's NBT tag; tags are saved with Java serialization here. */
public abstract class NBTBase implements Serializable {}
