package com.teldebex.vsmobs.client.render;

import com.teldebex.vsmobs.entity.projectile.MobRemoverBallEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the thrown ball as its item's sprite, as thrown snowballs are drawn.
 */
@OnlyIn(Dist.CLIENT)
public class MobRemoverBallRender extends SpriteRenderer<MobRemoverBallEntity> {
	public MobRemoverBallRender(EntityRendererManager renderManagerIn) {
		super(renderManagerIn, Minecraft.func_71410_x().func_175599_af());
	}
}
