// Stand-in for Minecraft 1.14.4 (not the game): draws one kind of entity; binding a texture goes to the
// manager's texture manager.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererManager rendererManager;
    protected float field_76989_e;
    protected boolean field_188301_f;

    protected EntityRenderer(EntityRendererManager renderManager) {
        this.rendererManager = renderManager;
    }

    /** The base draws what every entity shares (name tag, shadow), which needs the game's window: nothing here. */
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    protected abstract ResourceLocation func_110775_a(T entity);

    protected boolean bindTextureOf(T entity) {
        ResourceLocation texture = this.func_110775_a(entity);
        if (texture == null) {
            return false;
        }
        this.func_110776_a(texture);
        return true;
    }

    public void func_110776_a(ResourceLocation location) {
        this.rendererManager.field_78724_e.bind(location);
    }

    /** The outline colour: in the game the team's colour; the stand-in's teams have none, so white. */
    protected int func_188298_c(T entity) {
        return 16777215;
    }
}
