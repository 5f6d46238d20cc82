package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

/** Stand-in for Forge's MinecraftForge: holds the Forge event bus. */
public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
