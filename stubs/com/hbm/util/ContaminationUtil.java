package com.hbm.util;

import com.gtnewhorizon.gtnhmixins.MixinHost;
import net.minecraft.entity.Entity;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Stand-in for HBM's ContaminationUtil: no entity is radiation-immune unless a mixin says so. */
public class ContaminationUtil {
    public static boolean isRadImmune(Entity e) {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("isRadImmune", true);
        MixinHost.inject(ContaminationUtil.class, "isRadImmune", cir, e);
        return cir.isCancelled() ? cir.getReturnValue() : false;
    }
}
