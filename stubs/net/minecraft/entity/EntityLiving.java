package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.world.World;

/** Stand-in for Minecraft's EntityLiving: the two AI task lists. */
public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks(), field_70715_bh = new EntityAITasks();

    public EntityLiving(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(16D);
    }

    /**
     * Empty here; Minecraft despawns far or idle entities in it.
     */
    protected void func_70623_bb() {}
    protected boolean func_70692_ba() { return true; }
}
