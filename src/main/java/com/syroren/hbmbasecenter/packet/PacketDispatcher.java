/*
 * Owns the mod's single network channel and registers both client-bound messages on it.
 * registerMessages must run before any of these messages is sent.
 */
package com.syroren.hbmbasecenter.packet;

import com.syroren.hbmbasecenter.packet.toclient.ConfigSync;
import com.syroren.hbmbasecenter.packet.toclient.UsernameColorCode;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public abstract class PacketDispatcher {

    public static final SimpleNetworkWrapper wrapper = NetworkRegistry.INSTANCE.newSimpleChannel("hbmbasecenter");

    public static void registerMessages() {
        // Discriminators follow registration order, with ConfigSync as 0 and UsernameColorCode as
        // 1. Both sides must register in this same order, and new messages belong at the end.
        int i = 0;
        PacketDispatcher.wrapper.registerMessage(ConfigSync.Handler.class, ConfigSync.class, i++, Side.CLIENT);
        PacketDispatcher.wrapper.registerMessage(UsernameColorCode.Handler.class, UsernameColorCode.class, i++, Side.CLIENT);
    }
}
