package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;

/** Stand-in for Forge's player events. */
public class PlayerEvent extends Event {
    public final EntityPlayer entityPlayer;

    private PlayerEvent(EntityPlayer player) {
        this.entityPlayer = player;
    }

    /** Posted to build a player's display name; starts as the username. */
    public static class NameFormat extends PlayerEvent {
        public final String username;
        public String displayname;

        public NameFormat(EntityPlayer player, String username) {
            super(player);
            this.username = username;
            this.displayname = username;
        }
    }
}
