package com.teldebex.vsmobs.client.render;

import com.teldebex.vsmobs.entity.projectile.SmallFireball2Entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the fireball as its item's sprite at three quarters size and full brightness, as small
 * fireballs are drawn.
 */
@OnlyIn(Dist.CLIENT)
public class SmallFireball2Render extends SpriteRenderer<SmallFireball2Entity> {
	public SmallFireball2Render(EntityRendererManager renderManagerIn) {
		super(renderManagerIn, Minecraft.func_71410_x().func_175599_af(), 0.75F, true);
	}
}
