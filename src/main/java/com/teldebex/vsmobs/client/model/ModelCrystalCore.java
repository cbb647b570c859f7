package com.teldebex.vsmobs.client.model;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.RendererModel;
import net.minecraft.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A crystal core: a cube inside a glass shell, both turned by the spin and lifted by the bob given
 * to func_78088_a, over a base that is only drawn when the model is built withBase.
 */
@OnlyIn(Dist.CLIENT)
public class ModelCrystalCore<T extends Entity> extends EntityModel<T> {
	private final RendererModel cube;
	private final RendererModel glass;
	private final RendererModel base;

	public ModelCrystalCore(float scale, boolean withBase) {
		this.field_78090_t = 64;
		this.field_78089_u = 32;
		this.glass = new RendererModel(this, 0, 0);
		this.glass.func_78790_a(-4.0F, -4.0F, -4.0F, 8, 8, 8, scale);
		this.cube = new RendererModel(this, 32, 0);
		this.cube.func_78790_a(-4.0F, -4.0F, -4.0F, 8, 8, 8, scale);
		if (withBase) {
			this.base = new RendererModel(this, 0, 16);
			this.base.func_78790_a(-6.0F, 0.0F, -6.0F, 12, 4, 12, scale);
		} else {
			this.base = null;
		}
	}

	/** limbSwingAmount is the spin in degrees, ageInTicks the bob. */
	@Override
	public void func_78088_a(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		GlStateManager.pushMatrix();
		GlStateManager.scalef(2.0F, 2.0F, 2.0F);
		GlStateManager.translatef(0.0F, -0.5F, 0.0F);
		if (this.base != null) {
			this.base.func_78785_a(scale);
		}
		GlStateManager.rotatef(limbSwingAmount, 0.0F, 1.0F, 0.0F);
		GlStateManager.translatef(0.0F, 0.8F + ageInTicks, 0.0F);
		// Stand the shell on a corner, then draw the cube smaller inside it, turned twice as far.
		GlStateManager.rotatef(60.0F, 0.7071F, 0.0F, 0.7071F);
		this.glass.func_78785_a(scale);
		GlStateManager.scalef(0.875F, 0.875F, 0.875F);
		GlStateManager.rotatef(limbSwingAmount, 0.0F, 1.0F, 0.0F);
		this.cube.func_78785_a(scale);
		GlStateManager.popMatrix();
	}
}
