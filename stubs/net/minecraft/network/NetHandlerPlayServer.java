package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's server play handler: kicking logs its current player out. */
public class NetHandlerPlayServer {
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        field_147369_b = player;
    }

    public void func_147360_c(String reason) {
        MinecraftServer.log(field_147369_b.func_70005_c_() + " was kicked: " + reason);
        MinecraftServer.func_71276_C().logout(field_147369_b);
    }
}
