/*
 * Tells the late mixin loader which config file to use and which mixins to apply. The two HBM
 * mixins are requested only when a mod with id "hbm" is in the loaded set; otherwise an empty list
 * is returned and nothing from the late config is applied.
 */
package com.syroren.hbmbasecenter.mixin;

import com.gtnewhorizon.gtnhmixins.ILateMixinLoader;
import com.gtnewhorizon.gtnhmixins.LateMixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

@LateMixin
public class LateMixinsLoader implements ILateMixinLoader {

    @Override
    public String getMixinConfig() {
        return "hbmbasecenter.late.mixin.json";
    }

    @Nonnull
    @Override
    public List<String> getMixins(Set<String> loadedMods) {
        List<String> mixins = new ArrayList<>();

        if (loadedMods.contains("hbm")) {
            System.out.println("HBM:NTM exists in loaded mods. Applying HBM mixins!");
            mixins.add("hbm.MixinContaminationUtil");
            mixins.add("hbm.MixinHbmLivingProps");
        }

        return mixins;
    }
}
