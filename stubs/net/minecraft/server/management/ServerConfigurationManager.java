package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;

/** Stand-in for Minecraft's player list: online players, ops and broadcasts. */
public class ServerConfigurationManager {
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<>();
    public final Set<String> ops = new HashSet<>();

    public boolean func_152596_g(GameProfile profile) {
        return ops.contains(profile.getName().toLowerCase());
    }

    public EntityPlayerMP func_152612_a(String username) {
        for (EntityPlayerMP player : field_72404_b)
            if (player.func_70005_c_().equalsIgnoreCase(username)) return player;
        return null;
    }

    public void func_148539_a(IChatComponent component) {
        // Only logs; Minecraft also sends the message to every online player.
        MinecraftServer.log("[all] " + component.func_150254_d());
    }

    /** Player data is not kept by this stand-in. */
    public void func_72389_g() {}
}
