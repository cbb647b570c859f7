// Stand-in for Forge 1.14.4 (not Forge): keeps the mods' renderer factories until the game loads its renderers.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    private static final Map<Class<? extends Entity>, IRenderFactory<? extends Entity>> FACTORIES = new LinkedHashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> renderFactory) {
        FACTORIES.put(entityClass, renderFactory);
    }

    /**
     * The game calls this once its renderer manager exists: each factory makes its renderer.
     * Returns the entity classes that got one.
     */
    public static Set<Class<? extends Entity>> loadEntityRenderers(EntityRendererManager manager) {
        for (Map.Entry<Class<? extends Entity>, IRenderFactory<? extends Entity>> entry : FACTORIES.entrySet()) {
            manager.register(entry.getKey(), entry.getValue().createRenderFor(manager));
        }
        return FACTORIES.keySet();
    }
}
