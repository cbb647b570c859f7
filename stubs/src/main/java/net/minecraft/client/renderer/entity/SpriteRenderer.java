// Stand-in for Minecraft 1.14.4 (not the game): draws an entity as its item's sprite facing the viewer, as the
// game draws thrown items and small fireballs.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.entity.Entity;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.util.ResourceLocation;

public class SpriteRenderer<T extends Entity & IRendersAsItem> extends EntityRenderer<T> {
    private final ItemRenderer itemRenderer;
    private final float scale;

    public SpriteRenderer(EntityRendererManager renderManager, ItemRenderer itemRenderer, float scale, boolean fullBright) {
        super(renderManager);
        this.itemRenderer = itemRenderer;
        this.scale = scale;
    }

    public SpriteRenderer(EntityRendererManager renderManager, ItemRenderer itemRenderer) {
        this(renderManager, itemRenderer, 1.0F, false);
    }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.pushMatrix();
        GlStateManager.translatef((float) x, (float) y, (float) z);
        GlStateManager.scalef(this.scale, this.scale, this.scale);
        GlStateManager.rotatef(-this.rendererManager.viewYaw, 0.0F, 1.0F, 0.0F);
        // The game also negates this pitch in the front-facing third-person view and then turns
        // the sprite 180 degrees about y; this stub does neither.
        GlStateManager.rotatef(this.rendererManager.viewPitch, 1.0F, 0.0F, 0.0F);
        this.bindTextureOf(entity);
        this.itemRenderer.renderItem(entity.getShownStack(), ItemCameraTransforms.TransformType.GROUND);
        GlStateManager.popMatrix();
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(T entity) {
        return AtlasTexture.BLOCKS_ATLAS;
    }
}
