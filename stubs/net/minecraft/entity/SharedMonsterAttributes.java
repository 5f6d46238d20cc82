/*
 * Plain names, where Minecraft has attribute objects.
 */
package net.minecraft.entity;

/** Stand-in for Minecraft's SharedMonsterAttributes: attribute names. */
public class SharedMonsterAttributes {
    public static final String field_111267_a = "generic.maxHealth";
    public static final String field_111265_b = "generic.followRange";
    public static final String field_111266_c = "generic.knockbackResistance";
    public static final String field_111263_d = "generic.movementSpeed";
}
