/*
 * Sends one player's name color code to clients. Each message holds a lowercased username and a
 * color code string, written as UTF-8 strings in that order. The handler stores a non-empty code
 * in ClientProxy.usernameColorCodes, or removes the entry when the code is empty. It then has the
 * matching loaded player refresh its display name, so CommonProxy.onPlayerNameFormat builds the
 * name again from the updated map.
 */
package com.syroren.hbmbasecenter.packet.toclient;

import com.syroren.hbmbasecenter.proxy.ClientProxy;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class UsernameColorCode implements IMessage {

    protected String username;
    protected String colorCode;

    public UsernameColorCode() {

    }

    public UsernameColorCode(String username, char colorCode) {
        this.username = username.toLowerCase();
        this.colorCode = String.valueOf(colorCode);
    }

    public UsernameColorCode(String username, String colorCode) {
        this.username = username.toLowerCase();
        this.colorCode = colorCode;
    }

    public UsernameColorCode(String username) {
        this.username = username.toLowerCase();
        // An empty code tells the handler to drop this player's entry instead of storing one.
        this.colorCode = "";
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Fields must be read in the order toBytes writes them; changing one side alone would swap
        // the two strings.
        this.username = ByteBufUtils.readUTF8String(buf);
        this.colorCode = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, this.username);
        ByteBufUtils.writeUTF8String(buf, this.colorCode);
    }

    public static class Handler implements IMessageHandler<UsernameColorCode, IMessage> {

        @Override
        public IMessage onMessage(UsernameColorCode m, MessageContext ctx) {
            if (!m.colorCode.isEmpty()) {
                // Keys are lowercased again here, so getUsernameColorCode finds them whatever case
                // the name arrives in.
                ClientProxy.usernameColorCodes.put(m.username.toLowerCase(), m.colorCode);
            } else {
                ClientProxy.usernameColorCodes.remove(m.username.toLowerCase());
            }

            // Only the first EntityPlayer whose func_70005_c_ matches the username, ignoring case,
            // is refreshed. If no such player is loaded, only the map changes.
            for (Object obj : Minecraft.func_71410_x().field_71441_e.field_73010_i) {
                if (!(obj instanceof EntityPlayer)) continue;

                EntityPlayer player = (EntityPlayer) obj;
                if (player.func_70005_c_().equalsIgnoreCase(m.username)) {
                    player.refreshDisplayName();
                    break;
                }
            }
            return null;
        }
    }
}
