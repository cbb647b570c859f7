/*
 * Renders WitherMPEntity with a three-headed model built here. The renderer picks the texture and
 * the overall scale from getInvulTime(). An added layer draws a slightly inflated copy of the
 * model with the armour texture whenever isArmored() holds. The pose is set in two passes before
 * drawing: func_212843_a_ turns the two side heads from the entity's stored head rotations, and
 * func_212844_a_ swings the spine and tail with age and aims the middle head.
 */
package com.teldebex.vsmobs.client.render;

import com.mojang.blaze3d.platform.GlStateManager;
import com.teldebex.vsmobs.entity.mobs.boss.WitherMPEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.RendererModel;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the WitherMP as the wither is drawn: three heads on a spine, twice the size of the model,
 * the blue skin while its invulnerable time runs and the armour overlay once it is armored.
 */
@OnlyIn(Dist.CLIENT)
public class WitherMPRender extends MobRenderer<WitherMPEntity, WitherMPRender.WitherMPModel> {
	/**
	 * These have no namespace, so they resolve to the game's own wither textures; the model's UV
	 * offsets below are laid out for that sheet.
	 */
	private static final ResourceLocation WITHER_TEXTURE = new ResourceLocation("textures/entity/wither/wither.png");
	private static final ResourceLocation INVULNERABLE_TEXTURE = new ResourceLocation("textures/entity/wither/wither_invulnerable.png");
	private static final ResourceLocation ARMOR_TEXTURE = new ResourceLocation("textures/entity/wither/wither_armor.png");

	public WitherMPRender(EntityRendererManager renderManagerIn) {
		// Shadow radius 1.0; the body model has no inflation, unlike the armour copy.
		super(renderManagerIn, new WitherMPModel(0.0F), 1.0F);
		// The armour layer is added once here and is then drawn each frame over the body.
		this.func_177094_a(new ArmorLayer(this));
	}

	@Override
	protected ResourceLocation func_110775_a(WitherMPEntity entity) {
		// Any remaining invulnerable time, even one tick, selects the blue skin.
		return entity.getInvulTime() > 0 ? INVULNERABLE_TEXTURE : WITHER_TEXTURE;
	}

	/** Twice the model's size; while invulnerable it is smaller and grows as the time runs out. */
	@Override
	protected void func_77041_b(WitherMPEntity entity, float partialTickTime) {
		float size = 2.0F;
		if (entity.getInvulTime() > 0) {
			// This shrinks the model by up to half a unit. With 220 ticks left the size is 2 - 0.5
			// = 1.5, with 110 left it is 1.75, and it reaches 2.0 as the time runs out;
			// partialTickTime smooths the growth between ticks.
			size -= (entity.getInvulTime() - partialTickTime) / 220.0F * 0.5F;
		}
		GlStateManager.scalef(size, size, size);
	}

	/** The armour is the same model a little larger, drawn over it with the armour texture. */
	static class ArmorLayer extends LayerRenderer<WitherMPEntity, WitherMPModel> {
		/**
		 * Inflated by 0.5 so that each box sits just outside the body's box and the overlay covers
		 * it.
		 */
		private final WitherMPModel armorModel = new WitherMPModel(0.5F);

		ArmorLayer(IEntityRenderer<WitherMPEntity, WitherMPModel> renderer) {
			super(renderer);
		}

		@Override
		public void func_212842_a_(WitherMPEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			if (!entity.isArmored()) {
				return;
			}
			this.func_215333_a(ARMOR_TEXTURE);
			// Blending is on only for this draw and is switched off again, so that later rendering
			// is left as it was.
			GlStateManager.enableBlend();
			// The copy is posed with the same two passes and arguments as the body before it is
			// drawn, so its heads, spine and tail line up with the parts under it. Skipping either
			// pass leaves those parts at whatever angles they last had.
			this.armorModel.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
			this.armorModel.func_212844_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
			this.armorModel.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
			GlStateManager.disableBlend();
		}

		@Override
		public boolean func_177142_b() {
			return false;
		}
	}

	/**
	 * Shoulders, a breathing spine and tail, and three heads: the middle one follows the body's
	 * look, the side ones getHeadYRotation/getHeadXRotation of heads 0 and 1.
	 */
	@OnlyIn(Dist.CLIENT)
	public static class WitherMPModel extends EntityModel<WitherMPEntity> {
		private final RendererModel shoulders;
		private final RendererModel spine;
		private final RendererModel tail;
		/**
		 * Index 0 is the middle head, and 1 and 2 are the side heads.
		 */
		private final RendererModel[] heads = new RendererModel[3];

		public WitherMPModel(float delta) {
			this.field_78090_t = 64;
			this.field_78089_u = 64;
			this.shoulders = new RendererModel(this, 0, 16);
			this.shoulders.func_78790_a(-10.0F, 3.9F, -0.5F, 20, 3, 3, delta);
			// The spine's first box uses UV 0,22. The offset is then moved to 24,22, so the three
			// ribs read a different area of the texture.
			this.spine = new RendererModel(this).func_78784_a(0, 22);
			this.spine.func_78793_a(-2.0F, 6.9F, -0.5F);
			this.spine.func_78790_a(0.0F, 0.0F, 0.0F, 3, 10, 3, delta);
			this.spine.func_78784_a(24, 22);
			for (int rib = 0; rib < 3; ++rib) {
				// The ribs start 1.5 below the spine's pivot and are 2.5 apart: y = 1.5, 4.0, 6.5.
				this.spine.func_78790_a(-4.0F, 1.5F + rib * 2.5F, 0.5F, 11, 2, 2, delta);
			}
			this.tail = new RendererModel(this, 12, 22);
			this.tail.func_78790_a(0.0F, 0.0F, 0.0F, 3, 6, 3, delta);
			this.heads[0] = new RendererModel(this, 0, 0);
			this.heads[0].func_78790_a(-4.0F, -4.0F, -4.0F, 8, 8, 8, delta);
			for (int i = 1; i < 3; ++i) {
				this.heads[i] = new RendererModel(this, 32, 0);
				// The side heads are 6 wide but keep the big head's -4 corner, so they are not
				// centred on their pivot. Head 1 pivots at x -8 and head 2 at x 10.
				this.heads[i].func_78790_a(-4.0F, -4.0F, -4.0F, 6, 6, 6, delta);
				this.heads[i].func_78793_a(i == 1 ? -8.0F : 10.0F, 4.0F, -1.0F);
			}
		}

		@Override
		public void func_78088_a(WitherMPEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			this.shoulders.func_78785_a(scale);
			this.spine.func_78785_a(scale);
			this.tail.func_78785_a(scale);
			for (RendererModel head : this.heads) {
				head.func_78785_a(scale);
			}
		}

		@Override
		public void func_212844_a_(WitherMPEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			// cos(age * 0.1) repeats every 2π / 0.1, about 63 ticks, and gives the spine and tail
			// the same phase.
			float breath = (float) Math.cos(ageInTicks * 0.1F);
			// As breath runs from -1 to 1, the pitch runs from 0.015π to 0.115π radians.
			this.spine.field_78795_f = (0.065F + 0.05F * breath) * (float) Math.PI;
			// Puts the tail's pivot at the far end of the 10-long spine: the spine pivot plus 10
			// along its pitched direction. At pitch 0 it would be y 16.9, z -0.5.
			this.tail.func_78793_a(-2.0F, 6.9F + (float) Math.cos(this.spine.field_78795_f) * 10.0F, -0.5F + (float) Math.sin(this.spine.field_78795_f) * 10.0F);
			// The tail swings twice as wide as the spine, between 0.165π and 0.365π radians.
			this.tail.field_78795_f = (0.265F + 0.1F * breath) * (float) Math.PI;
			// netHeadYaw and headPitch arrive in degrees, and the model needs radians.
			this.heads[0].field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
			this.heads[0].field_78795_f = headPitch * ((float) Math.PI / 180F);
		}

		@Override
		public void func_212843_a_(WitherMPEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
			for (int i = 1; i < 3; ++i) {
				// Head i reads rotation slot i - 1, so slot 0 drives the head at x -8 and slot 1
				// the head at x 10. Yaw is taken relative to field_70761_aq, and both angles are
				// converted from degrees to radians.
				this.heads[i].field_78796_g = (entity.getHeadYRotation(i - 1) - entity.field_70761_aq) * ((float) Math.PI / 180F);
				this.heads[i].field_78795_f = entity.getHeadXRotation(i - 1) * ((float) Math.PI / 180F);
			}
		}
	}
}
