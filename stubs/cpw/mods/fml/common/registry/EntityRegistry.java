package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.Entity;

/** Stand-in for FML's EntityRegistry: names the registered entity classes, for saving and loading them. */
public class EntityRegistry {
    public static final Map<String, Class<? extends Entity>> classes = new HashMap<>();

    /**
     * Keeps only the name and class; the id, mod and tracking settings are ignored.
     */
    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod,
            int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        classes.put(entityName, entityClass);
    }

    public static String nameOf(Class<?> entityClass) {
        for (Map.Entry<String, Class<? extends Entity>> entry : classes.entrySet())
            if (entry.getValue() == entityClass) return entry.getKey();
        return entityClass.getSimpleName();
    }
}
