/*
 * Unlike Mixin, which weaves each handler into its target's bytecode, only a @Mixin's first target
 * and each handler's first method name are read here, and no injection point is checked.
 */
package com.gtnewhorizon.gtnhmixins;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stand-in for GTNHMixins' part in applying mixins, without bytecode weaving: it reads a mixin
 * config's package and refmap, finds each listed mixin's target (@Mixin) and HEAD handlers, and
 * each stand-in target method calls inject or modify at its head to run them.
 */
public class MixinHost {
    private static final Map<String, List<Object[]>> handlers = new HashMap<>();

    public static void register(String configName, List<String> mixins) throws Exception {
        JsonObject config = read(configName);
        JsonObject refmap = config.has("refmap") ? read(config.get("refmap").getAsString()).getAsJsonObject("mappings") : new JsonObject();
        for (String mixin : mixins) {
            String className = config.get("package").getAsString() + "." + mixin;
            ClassNode node = new ClassNode();
            new ClassReader(MixinHost.class.getClassLoader().getResourceAsStream(className.replace('.', '/') + ".class")).accept(node, ClassReader.SKIP_CODE);
            AnnotationNode annotation = node.invisibleAnnotations.get(0);
            List<Object> values = annotation.values;
            Type target = (Type) ((List<?>) values.get(values.indexOf("value") + 1)).get(0);
            boolean remap = !values.contains("remap") || (Boolean) values.get(values.indexOf("remap") + 1);
            JsonObject mappings = refmap.getAsJsonObject(node.name);
            Class<?> mixinClass = Class.forName(className);
            for (Method method : mixinClass.getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                ModifyVariable modify = method.getAnnotation(ModifyVariable.class);
                if (inject == null && modify == null) continue;
                String name = inject != null ? inject.method()[0] : modify.method()[0];
                if (remap) name = mappings.get(name).getAsString();
                method.setAccessible(true);
                Object instance = Modifier.isStatic(method.getModifiers()) ? null : mixinClass.newInstance();
                handlers.computeIfAbsent(target.getClassName() + "." + name.split("\\(")[0], k -> new ArrayList<>())
                        .add(new Object[] { instance, method });
            }
        }
    }

    private static JsonObject read(String resource) {
        return new JsonParser().parse(new InputStreamReader(
                MixinHost.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Runs the @Inject handlers of a target method with its arguments and the callback info. */
    public static void inject(Class<?> target, String method, CallbackInfo ci, Object... args) {
        Object[] withInfo = Arrays.copyOf(args, args.length + 1);
        withInfo[args.length] = ci;
        for (Object[] handler : handlers.getOrDefault(target.getName() + "." + method, new ArrayList<>()))
            if (((Method) handler[1]).isAnnotationPresent(Inject.class)) call(handler, withInfo);
    }

    /** Runs the @ModifyVariable handlers of a target method on a value, passing them the arguments they take. */
    @SuppressWarnings("unchecked")
    public static <T> T modify(Class<?> target, String method, T value, Object... args) {
        for (Object[] handler : handlers.getOrDefault(target.getName() + "." + method, new ArrayList<>())) {
            Method m = (Method) handler[1];
            if (!m.isAnnotationPresent(ModifyVariable.class)) continue;
            // The @ModifyVariable ordinal and injection point are ignored: the passed value is
            // always parameter 0, and the args fill the rest in order.
            Object[] params = new Object[m.getParameterCount()];
            params[0] = value;
            System.arraycopy(args, 0, params, 1, params.length - 1);
            value = (T) call(handler, params);
        }
        return value;
    }

    private static Object call(Object[] handler, Object[] args) {
        try {
            return ((Method) handler[1]).invoke(handler[0], args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
