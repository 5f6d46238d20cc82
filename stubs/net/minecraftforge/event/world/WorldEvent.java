/*
 * Holds the loaded world; its private constructor, unlike Forge's public one, allows only nested
 * subclasses such as Load.
 */
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.World;

/** Stand-in for Forge's world events. */
public class WorldEvent extends Event {
    public final World world;

    private WorldEvent(World world) {
        this.world = world;
    }

    public static class Load extends WorldEvent {
        public Load(World world) { super(world); }
    }
}
