// Stand-in for Minecraft 1.14.4 (not the game): the renderer of each entity class, and the texture manager
// they bind with.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;

public class EntityRendererManager {
    public final TextureManager field_78724_e;
    public float viewYaw;
    public float viewPitch;
    private final Map<Class<? extends Entity>, EntityRenderer<? extends Entity>> renderers = new HashMap<>();

    public EntityRendererManager(TextureManager textureManager) {
        this.field_78724_e = textureManager;
    }

    public void register(Class<? extends Entity> entityClass, EntityRenderer<? extends Entity> renderer) {
        this.renderers.put(entityClass, renderer);
    }

    /** The renderer of the class, else of its nearest superclass that has one; null when none has. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> rendererFor(Class<? extends Entity> entityClass) {
        EntityRenderer<? extends Entity> renderer = null;
        for (Class<?> c = entityClass; renderer == null && c != null && c != Entity.class; c = c.getSuperclass()) {
            renderer = this.renderers.get(c);
        }
        return (EntityRenderer<T>) renderer;
    }

    public <T extends Entity> EntityRenderer<T> func_78713_a(T entity) {
        return this.rendererFor(entity.getClass());
    }
}
