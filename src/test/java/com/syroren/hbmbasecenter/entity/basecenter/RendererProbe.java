package com.syroren.hbmbasecenter.entity.basecenter;

import net.minecraft.util.ResourceLocation;

/** Reaches the renderer's texture, which it keeps protected. */
public class RendererProbe {
    public static String texturePath() {
        ResourceLocation texture = new RendererBaseCenter(new ModelBaseCenter(), 1.5F).func_110775_a(null);
        return "assets/" + texture.func_110624_b() + "/" + texture.func_110623_a();
    }
}
