/*
 * Implements a thrown projectile that flies straight without gravity and despawns itself after
 * about a hundred ticks. When it strikes a non-player entity and its thrower is a player, it
 * clears the target's name, deals it a huge armour-bypassing hit and removes it. On any impact the
 * server sends status byte 3, which makes clients spawn an item-particle burst, and then removes
 * the ball.
 */
package com.teldebex.vsmobs.entity.projectile;

import com.teldebex.vsmobs.core.VSMobsCore;
import com.teldebex.vsmobs.core.register.RegisterEntity;
import com.teldebex.vsmobs.core.register.RegisterItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ItemParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

public class MobRemoverBallEntity extends ProjectileItemEntity {

	public static final String ResourceName = "mob_remover_ball";
	public static final ResourceLocation RL = VSMobsCore.createResouceLocation(ResourceName);

	/**
	 * Counts ticks since construction and is reset by every constructor through init, so the
	 * despawn check in the tick method starts from zero.
	 */
	protected int ticksAlive;

	public MobRemoverBallEntity(EntityType<? extends ProjectileItemEntity> type, World world) {
		super(type, world);
		init();
	}

	public MobRemoverBallEntity(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		super(RegisterEntity.MOB_REMOVER_BALL, worldIn);
		init();
	}

	public MobRemoverBallEntity(World worldIn, double x, double y, double z) {
		super(RegisterEntity.MOB_REMOVER_BALL, x, y, z, worldIn);
		init();
	}

	public MobRemoverBallEntity(World worldIn, LivingEntity throwerIn) {
		super(RegisterEntity.MOB_REMOVER_BALL, throwerIn, worldIn);
		init();
	}

	private void init() {
		ticksAlive = 0;
	}

	@Override
	protected Item func_213885_i() {
		return RegisterItem.I_MobRemover;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// The post-increment compares the old value, so the check sees 0 on the first tick and the
		// ball is removed on the 102nd tick, when the old value is 101.
		if (ticksAlive++ > 100)
			this.func_70106_y();
	}

	@OnlyIn(Dist.CLIENT)
	private IParticleData func_213887_n() {
		ItemStack itemstack = this.func_213882_k();
		// An empty item stack falls back to a fixed particle type; otherwise the particles show
		// the ball's own item.
		return itemstack.func_190926_b() ? ParticleTypes.field_197593_D
				: new ItemParticleData(ParticleTypes.field_197591_B, itemstack);
	}

	@OnlyIn(Dist.CLIENT)
	public void func_70103_a(byte id) {
		// Byte 3 is the status that the impact handler broadcasts from the server just before
		// removing the ball.
		if (id == 3) {
			IParticleData iparticledata = this.func_213887_n();

			for (int i = 0; i < 8; ++i)
				this.field_70170_p.func_195594_a(iparticledata, this.field_70165_t, this.field_70163_u,
						this.field_70161_v, 0.0D, 0.0D, 0.0D);
		}

	}

	/**
	 * Called when this projectile hits a block or entity.
	 */
	protected void func_70184_a(RayTraceResult result) {
		if (result.func_216346_c() == RayTraceResult.Type.ENTITY) {

			Entity entityHit = ((EntityRayTraceResult) result).func_216348_a();

			// Players are never affected, and the effect applies only when the thrower is a
			// player.
			if (!(entityHit instanceof PlayerEntity)) {
				if (this.func_85052_h() != null) {
					if (this.func_85052_h() instanceof PlayerEntity) {
						// The target is removed after the damage call whether or not the hit was
						// accepted.
						entityHit.func_200203_b(new StringTextComponent(""));
						entityHit.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()).func_76348_h(),
								1000000);
						entityHit.func_70106_y();
					}
				}
			}
		}

		// Runs for block hits too, so any impact consumes the ball.
		if (!this.field_70170_p.field_72995_K) {
			this.field_70170_p.func_72960_a(this, (byte) 3);
			this.func_70106_y();
		}
	}

	protected float func_70185_h() {
		// Zero gravity keeps the flight path straight.
		return 0.0F;
	}

	@Override
	public IPacket<?> func_213297_N() {
		// The spawn packet from Forge is what reaches the packet constructor on the client.
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
