package com.hbm.extprop;

import com.gtnewhorizon.gtnhmixins.MixinHost;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.entity.EntityLivingBase;

/** Stand-in for HBM's HbmLivingProps: stores radiation, buffer, environment and digamma per entity. */
public class HbmLivingProps {
    /**
     * Values live only in this weak map, unlike HBM's saved entity properties; an entity not yet
     * seen reads 0.
     */
    private static final Map<EntityLivingBase, float[]> values = new WeakHashMap<>();

    private static float[] of(EntityLivingBase entity) {
        return values.computeIfAbsent(entity, k -> new float[4]);
    }

    public static void setRadiation(EntityLivingBase entity, float rad) {
        of(entity)[0] = MixinHost.modify(HbmLivingProps.class, "setRadiation", rad, entity, rad);
    }

    public static void setRadBuf(EntityLivingBase entity, float rad) {
        of(entity)[1] = MixinHost.modify(HbmLivingProps.class, "setRadBuf", rad, entity, rad);
    }

    public static void setRadEnv(EntityLivingBase entity, float rad) {
        of(entity)[2] = MixinHost.modify(HbmLivingProps.class, "setRadEnv", rad, entity, rad);
    }

    public static void setDigamma(EntityLivingBase entity, float digamma) {
        of(entity)[3] = MixinHost.modify(HbmLivingProps.class, "setDigamma", digamma, entity, digamma);
    }

    public static float getRadiation(EntityLivingBase entity) { return of(entity)[0]; }
    public static float getRadBuf(EntityLivingBase entity) { return of(entity)[1]; }
    public static float getRadEnv(EntityLivingBase entity) { return of(entity)[2]; }
    public static float getDigamma(EntityLivingBase entity) { return of(entity)[3]; }
}
