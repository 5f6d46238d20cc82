package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Stand-in for Forge's block events. */
public class BlockEvent extends Event {
    public final World world;
    public final int x, y, z;

    private BlockEvent(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Not cancelable here and holds no block or item, unlike Forge's.
     */
    public static class PlaceEvent extends BlockEvent {
        public final EntityPlayer player;

        public PlaceEvent(World world, int x, int y, int z, EntityPlayer player) {
            super(world, x, y, z);
            this.player = player;
        }
    }
}
