package net.minecraft.nbt;

/** Stand-in for Minecraft's string tag. */
public class NBTTagString extends NBTBase {
    private final String value;

    public NBTTagString(String value) {
        this.value = value;
    }

    public String func_150285_a_() {
        return value;
    }
}
