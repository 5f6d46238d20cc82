package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/** Stand-in for Minecraft's server-side player. */
public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    public EntityPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    /**
     * Logs the move, where Minecraft's sends the new position through the network handler.
     */
    @Override
    public void func_70634_a(double x, double y, double z) {
        super.func_70634_a(x, y, z);
        MinecraftServer.log(func_70005_c_() + " teleported to " + x + ", " + y + ", " + z);
    }
}
