/*
 * Makes HBM's isRadImmune report true for any EntityBaseCenter by setting the return value at the
 * method head, which skips the rest of the original check. For any other entity the original logic
 * runs unchanged.
 */
package com.syroren.hbmbasecenter.mixin.late.hbm;

import com.hbm.util.ContaminationUtil;
import com.syroren.hbmbasecenter.entity.basecenter.EntityBaseCenter;

import net.minecraft.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ContaminationUtil.class, remap = false)
public abstract class MixinContaminationUtil {

    @SuppressWarnings("unused")
    @Inject(method = "isRadImmune", at = @At("HEAD"), cancellable = true)
    private static void isRadImmune(Entity e, CallbackInfoReturnable<Boolean> cir) {
        if (e instanceof EntityBaseCenter) {
            cir.setReturnValue(true);
        }
    }
}
