/*
 * Rewrites the float argument of four HBM setters at their head: setRadBuf, setRadEnv,
 * setRadiation and setDigamma. When the entity passed is an EntityBaseCenter, the value becomes 0,
 * so those stats are stored as zero whatever the caller asks for. For every other entity the value
 * passes through unchanged.
 */
package com.syroren.hbmbasecenter.mixin.late.hbm;

import com.hbm.extprop.HbmLivingProps;
import com.syroren.hbmbasecenter.entity.basecenter.EntityBaseCenter;

import net.minecraft.entity.EntityLivingBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = HbmLivingProps.class, remap = false)
public abstract class MixinHbmLivingProps {

    @SuppressWarnings("unused")
    @ModifyVariable(method = "setRadBuf(Lnet/minecraft/entity/EntityLivingBase;F)V", at = @At("HEAD"), argsOnly = true)
    private static float setRadBuf(float rad, EntityLivingBase entity) {
        if (entity instanceof EntityBaseCenter) {
            return 0f;
        }
        return rad;
    }

    @SuppressWarnings("unused")
    @ModifyVariable(method = "setRadEnv(Lnet/minecraft/entity/EntityLivingBase;F)V", at = @At("HEAD"), argsOnly = true)
    private static float setRadEnv(float rad, EntityLivingBase entity) {
        if (entity instanceof EntityBaseCenter) {
            return 0f;
        }
        return rad;
    }

    @SuppressWarnings("unused")
    @ModifyVariable(method = "setRadiation(Lnet/minecraft/entity/EntityLivingBase;F)V", at = @At("HEAD"), argsOnly = true)
    private static float setRadiation(float rad, EntityLivingBase entity) {
        if (entity instanceof EntityBaseCenter) {
            return 0f;
        }
        return rad;
    }

    @SuppressWarnings("unused")
    @ModifyVariable(method = "setDigamma(Lnet/minecraft/entity/EntityLivingBase;F)V", at = @At("HEAD"), argsOnly = true)
    private static float setDigamma(float digamma, EntityLivingBase entity) {
        if (entity instanceof EntityBaseCenter) {
            return 0f;
        }
        return digamma;
    }
}
