/*
 * Builds the client world and player straight from the server's player list on join and clears
 * them on leave, where Minecraft receives them over the network.
 */
package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft's client: the console's own player. While that player is online, the
 * client world holds a client-side twin of every online player.
 */
public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public String clientName;
    public World field_71441_e;
    public EntityClientPlayerMP field_71439_g;

    public static Minecraft func_71410_x() {
        return instance;
    }

    public boolean isClientOf(EntityPlayerMP player) {
        return field_71439_g != null && field_71439_g.func_70005_c_().equalsIgnoreCase(player.func_70005_c_());
    }

    public void join(EntityPlayerMP player) {
        if (player.func_70005_c_().equalsIgnoreCase(clientName)) {
            field_71441_e = new World(true, null);
            field_71439_g = new EntityClientPlayerMP(field_71441_e, player.func_146103_bH());
            field_71441_e.func_72838_d(field_71439_g);
            for (EntityPlayerMP other : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b)
                if (other != player) field_71441_e.func_72838_d(new EntityPlayer(field_71441_e, other.func_146103_bH()));
        } else if (field_71441_e != null) {
            field_71441_e.func_72838_d(new EntityPlayer(field_71441_e, player.func_146103_bH()));
        }
    }

    public void leave(EntityPlayerMP player) {
        if (isClientOf(player)) {
            field_71441_e = null;
            field_71439_g = null;
            FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
        } else if (field_71441_e != null) {
            field_71441_e.func_72900_e(twin(player.func_70005_c_()));
        }
    }

    /** The client-side twin of an online player, or null. */
    public EntityPlayer twin(String name) {
        if (field_71441_e == null) return null;
        for (EntityPlayer player : field_71441_e.field_73010_i)
            if (player.func_70005_c_().equalsIgnoreCase(name)) return player;
        return null;
    }
}
