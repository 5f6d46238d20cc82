package cpw.mods.fml.relauncher;

import java.util.Map;

/** Stand-in for FML's coremod interface; the stand-in Loader only builds the plugin. */
public interface IFMLLoadingPlugin {
    String[] getASMTransformerClass();
    String getModContainerClass();
    String getSetupClass();
    void injectData(Map<String, Object> data);
    String getAccessTransformerClass();
}
