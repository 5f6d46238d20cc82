package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;

/** Stand-in for FML's network events. */
public class FMLNetworkEvent extends Event {
    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {}
}
