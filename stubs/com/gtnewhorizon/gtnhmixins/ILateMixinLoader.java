package com.gtnewhorizon.gtnhmixins;

import java.util.List;
import java.util.Set;

/** Stand-in for GTNHMixins' late mixin loader: given the loaded mod ids, names the mixins to apply. */
public interface ILateMixinLoader {
    String getMixinConfig();
    List<String> getMixins(Set<String> loadedMods);
}
