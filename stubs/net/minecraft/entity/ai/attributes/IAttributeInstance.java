package net.minecraft.entity.ai.attributes;

/** Stand-in for Minecraft's attribute instance: a base value. */
public class IAttributeInstance {
    private double value;

    public void func_111128_a(double value) {
        this.value = value;
    }

    public double func_111126_e() {
        return value;
    }
}
