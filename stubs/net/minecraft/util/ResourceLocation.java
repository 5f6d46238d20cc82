package net.minecraft.util;

/** Stand-in for Minecraft's ResourceLocation: a path under a domain's assets. */
public class ResourceLocation {
    private final String domain, path;

    public ResourceLocation(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }

    public String func_110624_b() {
        return domain;
    }

    public String func_110623_a() {
        return path;
    }
}
