// Stand-in for Minecraft 1.14.4 (not the game): draws a living entity's model with its texture, turned by the
// entity's body and head, then its layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    protected M model;
    protected final List<LayerRenderer<T, M>> layers = new ArrayList<>();

    public LivingRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
        super(renderManager);
        this.model = model;
        this.field_76989_e = shadowSize;
    }

    public final boolean func_177094_a(LayerRenderer<T, M> layer) {
        return this.layers.add(layer);
    }

    /** Scales or moves the model before it is drawn. */
    protected void func_77041_b(T entity, float partialTickTime) {
    }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.pushMatrix();
        GlStateManager.translatef((float) x, (float) y, (float) z);
        GlStateManager.rotatef(180.0F - entity.field_70761_aq, 0.0F, 1.0F, 0.0F);
        // Unlike Minecraft, body and head yaw are not interpolated between ticks and limb swing is
        // always 0, so models never swing their limbs here.
        float ageInTicks = entity.field_70173_aa + partialTicks;
        float netHeadYaw = entity.headYaw - entity.field_70761_aq;
        float headPitch = entity.field_70125_A;
        GlStateManager.scalef(-1.0F, -1.0F, 1.0F);
        this.func_77041_b(entity, partialTicks);
        this.model.func_212843_a_(entity, 0.0F, 0.0F, partialTicks);
        this.model.func_212844_a_(entity, 0.0F, 0.0F, ageInTicks, netHeadYaw, headPitch, 0.0625F);
        if (this.bindTextureOf(entity)) {
            this.model.func_78088_a(entity, 0.0F, 0.0F, ageInTicks, netHeadYaw, headPitch, 0.0625F);
        }
        for (LayerRenderer<T, M> layer : this.layers) {
            layer.func_212842_a_(entity, 0.0F, 0.0F, partialTicks, ageInTicks, netHeadYaw, headPitch, 0.0625F);
        }
        GlStateManager.popMatrix();
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }
}
