/*
 * Loading plugin that gives the mixin system its config file and the list of mixins to apply
 * early, before vanilla classes load; every other plugin hook returns null or does nothing, so it
 * adds no transformer, container, setup class or access transformer.
 */
package com.syroren.hbmbasecenter.mixin;

import com.gtnewhorizon.gtnhmixins.IEarlyMixinLoader;

import cpw.mods.fml.relauncher.FMLLaunchHandler;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * The coremod, named in the jar manifest, so its mixins can target vanilla classes; the client-only
 * mixin is added on the client alone.
 */
public class EarlyMixinsLoader implements IFMLLoadingPlugin, IEarlyMixinLoader {

    @Override
    public String getMixinConfig() {
        return "hbmbasecenter.early.mixin.json";
    }

    @Nonnull
    @Override
    public List<String> getMixins(Set<String> loadedCoreMods) {
        List<String> mixins = new ArrayList<>();
        mixins.add("MixinBlockPistonBase");
        // EntityClientPlayerMP exists only on the client, so its mixin is left out on a dedicated
        // server; the piston mixin applies on both sides.
        if (FMLLaunchHandler.side().isClient()) {
            mixins.add("MixinEntityClientPlayerMP");
        }
        return mixins;
    }

    @Override
    public String[] getASMTransformerClass() {
        return null;
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
