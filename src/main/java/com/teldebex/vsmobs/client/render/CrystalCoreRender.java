/*
 * Draws crystal core entities with one of two models, with a base when shouldShowBottom is true
 * and without one otherwise. Inside its own pushed matrix, the model spins and bobs from
 * innerRotation plus the partial tick. When field_188301_f is set, the draw is wrapped in a
 * solid-texture combine. The texture comes from the two-argument constructor or
 * setResourceLocation.
 */
package com.teldebex.vsmobs.client.render;

import com.teldebex.vsmobs.client.model.ModelCrystalCore;
import com.teldebex.vsmobs.entity.mobs.object.AbstractCrystalCoreEntity;
import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CrystalCoreRender extends EntityRenderer<AbstractCrystalCoreEntity> {
	private ResourceLocation TEXTURE;
	private static final ResourceLocation		BEAM_TEXTURE			= new ResourceLocation("/mob/enderdragon/beam.png");
	public static final ResourceLocation RL_CC_DIAMOND = new ResourceLocation("vsmobs", "textures/entity/crystal_core_diamond.png");
    public static final ResourceLocation RL_CC_BLUE = new ResourceLocation("vsmobs", "textures/entity/crystal_core_blue.png");
    public static final ResourceLocation RL_CC_GREEN = new ResourceLocation("vsmobs", "textures/entity/crystal_core_green.png");
    public static final ResourceLocation RL_CC_PURPLE = new ResourceLocation("vsmobs", "textures/entity/crystal_core_purple.png");
    public static final ResourceLocation RL_CC_RED = new ResourceLocation("vsmobs", "textures/entity/crystal_core_red.png");
    public static final ResourceLocation RL_CC_YELLOW = new ResourceLocation("vsmobs", "textures/entity/crystal_core_yellow.png");

	private final EntityModel<AbstractCrystalCoreEntity> modelCrystalCore = new ModelCrystalCore<>(0.0F, true);
	private final EntityModel<AbstractCrystalCoreEntity> modelCrystalCoreNoBase = new ModelCrystalCore<>(0.0F, false);


	public CrystalCoreRender(EntityRendererManager renderManagerIn) {
		super(renderManagerIn);
		this.field_76989_e = 0.5F;
	}

	public CrystalCoreRender(EntityRendererManager renderManagerIn, ResourceLocation resource) {
		this(renderManagerIn);
		this.TEXTURE = resource;
	}

	/**
	 * Returns this so the call can be chained after construction.
	 */
	public CrystalCoreRender setResourceLocation(ResourceLocation resource){
		this.TEXTURE = resource;

		return this;
	}

	private static final int	shadeModel_GL_SMOOTH	= 7425;
	private static final int	shadeModel_GL_FLAT		= 7424;

	@Override
	public void func_76986_a(AbstractCrystalCoreEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		// Adds the fraction of the current tick to innerRotation so motion runs smoothly between
		// ticks.
		float time = entity.innerRotation + partialTicks;

		GlStateManager.pushMatrix();
		GlStateManager.translatef((float) x, (float) y, (float) z);
		this.func_110776_a(this.func_110775_a(entity));

		// The sine step gives 0 to 1, and b*b+b then maps 0 to 0, 0.5 to 0.75 and 1 to 2.
		float bob = MathHelper.func_76126_a(time * 0.2F) / 2.0F + 0.5F;
		bob = bob * bob + bob;

		if (this.field_188301_f) {
			GlStateManager.enableColorMaterial();
			GlStateManager.setupSolidRenderingTextureCombine(func_188298_c(entity));
		}

		if (entity.shouldShowBottom()) {
			// Passes time*3 as the spin, bob*0.2 (0 to 0.4) as the lift and 0.0625 (1/16) as the
			// scale.
			this.modelCrystalCore.func_78088_a(entity, 0.0F, time * 3.0F, bob * 0.2F, 0.0F, 0.0F, 0.0625F);
		} else {
			this.modelCrystalCoreNoBase.func_78088_a(entity, 0.0F, time * 3.0F, bob * 0.2F, 0.0F, 0.0F, 0.0625F);
		}

		// Undoes the two setup calls in reverse order before the matrix is popped.
		if (this.field_188301_f) {
			GlStateManager.tearDownSolidRenderingTextureCombine();
			GlStateManager.disableColorMaterial();
		}

		GlStateManager.popMatrix();

		// Runs after popMatrix, so the base renderer works from the caller's matrix, not the
		// translated one.
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}
    @Override
	protected ResourceLocation func_110775_a(AbstractCrystalCoreEntity entity) {
		return this.TEXTURE;
	}
}
