/*
 * Only looks for air; Minecraft also refuses blocks that cannot be pushed and stops at the world's
 * top and bottom.
 */
package net.minecraft.block;

import com.gtnewhorizon.gtnhmixins.MixinHost;
import net.minecraft.util.Facing;
import net.minecraft.world.World;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Stand-in for Minecraft's piston: it can extend when air lies within 13 blocks of its face. */
public class BlockPistonBase {
    public static boolean func_150077_h(World world, int x, int y, int z, int direction) {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("func_150077_h", true);
        MixinHost.inject(BlockPistonBase.class, "func_150077_h", cir, world, x, y, z, direction);
        if (cir.isCancelled()) return cir.getReturnValue();
        for (int i = 1; i <= 13; i++)
            if (world.func_147437_c(x + Facing.field_71586_b[direction] * i, y + Facing.field_71587_c[direction] * i, z + Facing.field_71585_d[direction] * i))
                return true;
        return false;
    }
}
