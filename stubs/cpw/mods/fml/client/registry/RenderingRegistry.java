package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;

/** Stand-in for FML's RenderingRegistry: keeps the renderer registered for each entity class. */
public class RenderingRegistry {
    public static final Map<Class<? extends Entity>, RenderLiving> renderers = new HashMap<>();

    public static void registerEntityRenderingHandler(Class<? extends Entity> entityClass, RenderLiving renderer) {
        renderers.put(entityClass, renderer);
    }
}
