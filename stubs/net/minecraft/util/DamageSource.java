package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/** Stand-in for Minecraft's DamageSource: a damage type and, for a player's hit, the attacker. */
public class DamageSource {
    public final String field_76373_n;
    private Entity attacker;

    public DamageSource(String damageType) {
        field_76373_n = damageType;
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        DamageSource source = new DamageSource("player");
        source.attacker = player;
        return source;
    }

    public String func_76355_l() {
        return field_76373_n;
    }

    public Entity func_76346_g() {
        return attacker;
    }

    /**
     * Plain English here; Minecraft builds a translated message from the damage type.
     */
    public IChatComponent func_151519_b(EntityLivingBase victim) {
        return new ChatComponentText(victim.func_70005_c_() + " died"
                + (attacker != null ? " at the hands of " + attacker.func_70005_c_() : " of " + field_76373_n));
    }

    protected DamageSource func_76348_h() { return this; }
    protected DamageSource func_76359_i() { return this; }
}
