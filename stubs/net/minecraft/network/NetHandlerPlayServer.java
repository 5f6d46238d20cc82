package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's server play handler: kicking logs the player out. */
public class NetHandlerPlayServer {
    private final EntityPlayerMP player;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.player = player;
    }

    public void func_147360_c(String reason) {
        MinecraftServer.log(player.func_70005_c_() + " was kicked: " + reason);
        MinecraftServer.func_71276_C().logout(player);
    }
}
