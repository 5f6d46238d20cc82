/*
 * Hooks the start of the piston's canExtend check and walks the blocks in front of the piston. It
 * forces the answer to false when that path reaches a base center area, so no piston can push into
 * a base center.
 */
package com.syroren.hbmbasecenter.mixin.early;

import com.syroren.hbmbasecenter.entity.basecenter.EntityBaseCenter;

import net.minecraft.block.BlockPistonBase;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockPistonBase.class)
public abstract class MixinBlockPistonBase {

    @SuppressWarnings("unused")
    @Inject(method = "canExtend", at = @At("HEAD"), cancellable = true)
    private static void onCanExtend(World world, int x, int y, int z, int direction, CallbackInfoReturnable<Boolean> cir) {
        // Per-direction step offsets for the facing being tested, read from the Facing tables.
        final int offsetX = Facing.field_71586_b[direction];
        final int offsetY = Facing.field_71587_c[direction];
        final int offsetZ = Facing.field_71585_d[direction];

        // Checks positions 1 to 13 steps ahead. For example, with offsetY 1 at y=64 it checks y=65
        // to y=77. If the loop ends without a match, cir is never set and the original canExtend
        // runs as usual.
        for (int i = 1; i < 14; ++i) {
            int pushBlockX = x + (offsetX * i);
            int pushBlockY = y + (offsetY * i);
            int pushBlockZ = z + (offsetZ * i);

            if (EntityBaseCenter.isPositionInBaseCenter(world, pushBlockX, pushBlockY, pushBlockZ)) {
                cir.setReturnValue(false);
                break;
            } else {
                // A position for which world.func_147437_c is true ends the scan, so base center
                // positions beyond it do not block the piston.
                if (world.func_147437_c(pushBlockX, pushBlockY, pushBlockZ)) {
                    break;
                }
            }
        }
    }
}
