package cpw.mods.fml.common;

import com.gtnewhorizon.gtnhmixins.IEarlyMixinLoader;
import com.gtnewhorizon.gtnhmixins.ILateMixinLoader;
import com.gtnewhorizon.gtnhmixins.LateMixin;
import com.gtnewhorizon.gtnhmixins.MixinHost;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.FMLLaunchHandler;
import cpw.mods.fml.relauncher.Side;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * Stand-in for FML's Loader. From a mod jar (or a classes folder, whose coremod is named by the
 * fml.coreMods.load property, as in a Forge workspace) it builds the coremod that the manifest
 * names and the @LateMixin loaders and hands their mixins to MixinHost (loaded mods include hbm),
 * then builds each @Mod class, fills its instance and sided proxy fields, and runs its lifecycle.
 */
public class Loader {
    private static final List<Object> mods = new ArrayList<>();

    /**
     * Unlike FML, which builds every mod before any pre-init, each mod here gets its pre-init
     * right after it is built, so an earlier mod's pre-init runs before later mods exist; init and
     * post-init then go to all mods in load order.
     */
    public static void load(File source, Side side, File runDir) throws Exception {
        FMLLaunchHandler.side = side;
        List<String> classFiles = new ArrayList<>();
        String coreMod = System.getProperty("fml.coreMods.load");
        if (source.isFile()) {
            try (JarFile jar = new JarFile(source)) {
                coreMod = jar.getManifest().getMainAttributes().getValue("FMLCorePlugin");
                for (JarEntry entry : Collections.list(jar.entries())) classFiles.add(entry.getName());
            }
        } else {
            try (Stream<Path> paths = Files.walk(source.toPath())) {
                paths.forEach(path -> classFiles.add(source.toPath().relativize(path).toString().replace(File.separatorChar, '/')));
            }
        }
        Set<String> loadedMods = new HashSet<>(Collections.singleton("hbm"));
        List<Class<?>> modClasses = new ArrayList<>(), lateLoaders = new ArrayList<>();
        for (String classFile : classFiles) {
            if (!classFile.endsWith(".class")) continue;
            Class<?> c = Class.forName(classFile.replace('/', '.').replaceAll("\\.class$", ""), false, Loader.class.getClassLoader());
            if (c.isAnnotationPresent(Mod.class)) {
                modClasses.add(c);
                loadedMods.add(c.getAnnotation(Mod.class).modid());
            }
            if (c.isAnnotationPresent(LateMixin.class)) lateLoaders.add(c);
        }
        if (coreMod != null) {
            IEarlyMixinLoader early = (IEarlyMixinLoader) Class.forName(coreMod).newInstance();
            MixinHost.register(early.getMixinConfig(), early.getMixins(Collections.singleton(coreMod)));
        }
        for (Class<?> c : lateLoaders) {
            ILateMixinLoader late = (ILateMixinLoader) c.newInstance();
            MixinHost.register(late.getMixinConfig(), late.getMixins(loadedMods));
        }
        for (Class<?> c : modClasses) {
            Object mod = c.newInstance();
            for (Field field : c.getDeclaredFields()) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (field.isAnnotationPresent(Mod.Instance.class)) field.set(mod, mod);
                if (proxy != null) field.set(mod, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
            mods.add(mod);
            fire(mod, new FMLPreInitializationEvent(new File(runDir, "config/" + c.getAnnotation(Mod.class).modid() + ".cfg")));
        }
        fire(new FMLInitializationEvent());
        fire(new FMLPostInitializationEvent());
    }

    /** Calls every loaded mod's @Mod.EventHandler method that takes this event. */
    public static void fire(Object event) {
        for (Object mod : mods) fire(mod, event);
    }

    private static void fire(Object mod, Object event) {
        for (Method method : mod.getClass().getMethods()) {
            if (!method.isAnnotationPresent(Mod.EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(mod, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
