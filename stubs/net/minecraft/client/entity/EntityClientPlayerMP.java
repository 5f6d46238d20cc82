/*
 * Hands each chat line straight to the server's chat method, where Minecraft sends a chat packet.
 */
package net.minecraft.client.entity;

import com.gtnewhorizon.gtnhmixins.MixinHost;
import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Stand-in for Minecraft's client player: sends chat lines to the server. */
public class EntityClientPlayerMP extends EntityPlayer {
    public EntityClientPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    public void func_71165_d(String message) {
        CallbackInfo ci = new CallbackInfo("func_71165_d", true);
        MixinHost.inject(EntityClientPlayerMP.class, "func_71165_d", ci, message);
        if (ci.isCancelled()) return;
        MinecraftServer server = MinecraftServer.func_71276_C();
        server.chat(server.func_71203_ab().func_152612_a(func_70005_c_()), message);
    }
}
