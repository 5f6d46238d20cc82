/*
 * Receives each loader lifecycle stage, from pre-init to server stop, and passes its event
 * straight to the proxy, which does the mod's real setup. Only pre-init does more: it subscribes
 * the proxy to both buses before running the proxy's own pre-init.
 */
package com.syroren.hbmbasecenter;

import com.syroren.hbmbasecenter.proxy.CommonProxy;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;

import net.minecraftforge.common.MinecraftForge;

/**
 * The mod class: hands each lifecycle event to the sided proxy, whose handlers listen on both the
 * Forge and the FML event bus.
 */
@Mod(modid = "hbmbasecenter")
public class MainRegistry {

    /**
     * Filled in by the loader with the one mod object; the test harness reads it as null to tell
     * that the mod has not been loaded yet.
     */
    @Mod.Instance
    public static MainRegistry instance;

    @SidedProxy(clientSide = "com.syroren.hbmbasecenter.proxy.ClientProxy", serverSide = "com.syroren.hbmbasecenter.proxy.ServerProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Subscribing comes before the proxy's pre-init so its handlers are on both buses from the
        // first stage on.
        MinecraftForge.EVENT_BUS.register(proxy);
        FMLCommonHandler.instance().bus().register(proxy);
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        proxy.serverStarting(event);
    }

    @Mod.EventHandler
    public void serverStopping(FMLServerStoppingEvent event) {
        proxy.serverStopping(event);
    }
}
