/*
 * Carries the server's base center max health to a client as one int. On receipt it writes that
 * value into the shared static Config field.
 */
package com.syroren.hbmbasecenter.packet.toclient;

import com.syroren.hbmbasecenter.logic.Config;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class ConfigSync implements IMessage {

    protected int baseCenterMaxHealth;

    /**
     * The empty constructor lets the network layer create an instance before fromBytes fills it.
     */
    public ConfigSync() {

    }

    public ConfigSync(int baseCenterMaxHealth) {
        this.baseCenterMaxHealth = baseCenterMaxHealth;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.baseCenterMaxHealth = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.baseCenterMaxHealth);
    }

    public static class Handler implements IMessageHandler<ConfigSync, IMessage> {

        @Override
        public IMessage onMessage(ConfigSync m, MessageContext ctx) {
            // The value stays in Config until ClientProxy restores the config on disconnect.
            Config.baseCenterMaxHealth = m.baseCenterMaxHealth;
            return null;
        }
    }
}
