package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

/** Stand-in for FML's tick events. */
public class TickEvent extends Event {
    public enum Phase { START, END }

    /**
     * Holds only the phase, with no side or type.
     */
    public final Phase phase;

    private TickEvent(Phase phase) {
        this.phase = phase;
    }

    public static class ServerTickEvent extends TickEvent {
        public ServerTickEvent(Phase phase) { super(phase); }
    }
}
