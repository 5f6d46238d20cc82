/*
 * Adds client-only behaviour on top of CommonProxy. It keeps the name color codes received from
 * the server, registers the base center renderer and client commands during init, and draws a
 * health bar after each base center renders. On disconnect it restores the local config and drops
 * all color codes, so server-sent state does not carry over to the next connection.
 */
package com.syroren.hbmbasecenter.proxy;

import com.syroren.hbmbasecenter.entity.basecenter.EntityBaseCenter;
import com.syroren.hbmbasecenter.entity.basecenter.ModelBaseCenter;
import com.syroren.hbmbasecenter.entity.basecenter.RendererBaseCenter;
import com.syroren.hbmbasecenter.list.Commands;
import com.syroren.hbmbasecenter.logic.Config;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import java.util.HashMap;

import net.minecraft.command.CommandBase;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderLivingEvent;

@SuppressWarnings("unused")
public class ClientProxy extends CommonProxy {

    /**
     * Keyed by lowercased username; values hold the code without the section sign.
     */
    public static final HashMap<String, String> usernameColorCodes = new HashMap<>();

    /**
     * For example, with "steve" mapped to "c", any casing of Steve returns "§c". Unknown names
     * return an empty string, leaving the name unprefixed.
     */
    public static String getUsernameColorCode(String username) {
        String colorCode = usernameColorCodes.get(username.toLowerCase());
        return (colorCode != null ? "§" + colorCode : "");
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);

        RenderingRegistry.registerEntityRenderingHandler(
                EntityBaseCenter.class, new RendererBaseCenter(new ModelBaseCenter(), 1.5F));

        for (CommandBase command : Commands.clientCommands) {
            ClientCommandHandler.instance.func_71560_a(command);
        }
    }

    @SubscribeEvent
    public void onRenderLiving(RenderLivingEvent.Post event) {
        // Runs after the entity itself has rendered, so the bar is drawn on top of it.
        if (event.entity instanceof EntityBaseCenter) {
            RendererBaseCenter.renderHealthBar((EntityBaseCenter)event.entity, event.x, event.y, event.z);
        }
    }

    @SubscribeEvent
    public void onClientDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        Config.restoreConfig();
        usernameColorCodes.clear();
    }
}
