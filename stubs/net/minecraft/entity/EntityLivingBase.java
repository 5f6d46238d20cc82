/*
 * Hits skip Minecraft's hurt-resistance window, so every call on a living server-side entity deals
 * damage; death ignores a cancelled death event and broadcasts a message for any entity, where
 * Minecraft's own base class sends none.
 */
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Stand-in for Minecraft's EntityLivingBase: attributes and health. A hit posts LivingHurtEvent,
 * applies the damage unless cancelled, and at 0 health the entity dies.
 */
public abstract class EntityLivingBase extends Entity {
    public float field_70759_as, field_70761_aq;
    public int field_70737_aN, field_70738_aO;
    private final Map<String, IAttributeInstance> attributes = new HashMap<>();
    private float health;

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
    }

    protected void func_110147_ax() {
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20D);
    }

    public IAttributeInstance func_110148_a(String attribute) {
        return attributes.computeIfAbsent(attribute, k -> new IAttributeInstance());
    }

    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0, Math.min(health, func_110138_aP()));
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || health <= 0) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        func_70606_j(health - event.ammount);
        field_70737_aN = field_70738_aO = 10;
        if (health <= 0) func_70645_a(source);
        return true;
    }

    public void func_70645_a(DamageSource source) {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(source.func_151519_b(this));
    }

    protected String func_70621_aR() { return null; }
    public void func_70690_d(PotionEffect effect) {}
}
