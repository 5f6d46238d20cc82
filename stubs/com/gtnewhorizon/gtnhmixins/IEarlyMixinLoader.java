package com.gtnewhorizon.gtnhmixins;

import java.util.List;
import java.util.Set;

/** Stand-in for GTNHMixins' early mixin loader, implemented by a coremod. */
public interface IEarlyMixinLoader {
    String getMixinConfig();
    List<String> getMixins(Set<String> loadedCoreMods);
}
