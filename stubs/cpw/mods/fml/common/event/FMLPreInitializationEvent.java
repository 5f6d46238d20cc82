/*
 * Carries only the suggested config file.
 */
package cpw.mods.fml.common.event;

import java.io.File;

/** Stand-in for FML's pre-init event. */
public class FMLPreInitializationEvent {
    private final File configFile;

    public FMLPreInitializationEvent(File configFile) {
        this.configFile = configFile;
    }

    public File getSuggestedConfigurationFile() {
        return configFile;
    }
}
