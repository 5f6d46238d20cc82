package cpw.mods.fml.relauncher;

/** Stand-in for FML's Side. */
public enum Side {
    CLIENT, SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
