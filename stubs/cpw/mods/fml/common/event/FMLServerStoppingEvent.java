package cpw.mods.fml.common.event;

/** Stand-in for FML's FMLServerStoppingEvent. */
public class FMLServerStoppingEvent {}
