package cpw.mods.fml.relauncher;

/** Stand-in for FML's FMLLaunchHandler: the side the stand-in Loader was started on. */
public class FMLLaunchHandler {
    public static Side side = Side.CLIENT;

    public static Side side() {
        return side;
    }
}
