package com.teldebex.vsmobs.entity.projectile;

import com.teldebex.vsmobs.core.VSMobsCore;
import com.teldebex.vsmobs.core.register.RegisterEntity;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.projectile.AbstractFireballEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Fireball variant built on the SMALL_FIRE_BALL_2 registration, with its own hit handling below.
 */
public class SmallFireball2Entity extends AbstractFireballEntity {

	public static final String ResourceName = "small_fire_ball_2";
	public static final ResourceLocation RL = VSMobsCore.createResouceLocation(ResourceName);

	/**
	 * Entity constructor
	 * 
	 * @param entityTypeIn The entity type
	 * @param world        The world
	 */
	public SmallFireball2Entity(EntityType<? extends SmallFireball2Entity> entityTypeIn, World world) {
		super(entityTypeIn, world);
	}

	/**
	 * Entity constructor for spawning in the registry
	 * 
	 * @param packet  The spawn packet
	 * @param worldIn The world
	 */
	public SmallFireball2Entity(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		// The packet is not read; the type always comes from RegisterEntity, unlike the first
		// constructor, which takes it as a parameter.
		super(RegisterEntity.SMALL_FIRE_BALL_2, worldIn);
	}

	/**
	 * @param worldIn The world
	 * @param shooter The shooter
	 * @param accelX  The x acceleration
	 * @param accelY  The y acceleration
	 * @param accelZ  The z acceleration
	 */
	public SmallFireball2Entity(World worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
		super(RegisterEntity.SMALL_FIRE_BALL_2, shooter, accelX, accelY, accelZ, worldIn);
	}

	/**
	 * @param worldIn The world
	 * @param x       The entity x
	 * @param y       The entity y
	 * @param z       The entity z
	 * @param accelX  The x acceleration
	 * @param accelY  The y acceleration
	 * @param accelZ  The z acceleration
	 */
	public SmallFireball2Entity(World worldIn, double x, double y, double z, double accelX, double accelY,
			double accelZ) {
		super(RegisterEntity.SMALL_FIRE_BALL_2, x, y, z, accelX, accelY, accelZ, worldIn);
	}

	/**
	 * Called when this entity hits something
	 */
	@Override
	protected void func_70227_a(RayTraceResult result) {
		// Serverside only
		if (!this.field_70170_p.field_72995_K) {

			// If it hit an entity...
			if (result.func_216346_c() == RayTraceResult.Type.ENTITY) {
				Entity entity = ((EntityRayTraceResult) result).func_216348_a();
				// Read before func_70015_d(5) so that, if the damage call returns false, this
				// earlier value can be handed back through func_223308_g.
				int i = entity.func_223314_ad();

				// Set the entity on fire for 5 seconds
				entity.func_70015_d(5);
				// The source is built from this ball and field_70235_a, the same field the block
				// branch allows to be null.
				boolean flag = entity.func_70097_a(DamageSource.func_76362_a(this, this.field_70235_a), 5.0F);
				if (flag)
					this.func_174815_a(this.field_70235_a, entity);
				else
					entity.func_223308_g(i);

				// A block was hit; mob shooters need mob griefing enabled
			} else if (this.field_70235_a == null || !(this.field_70235_a instanceof MobEntity)
					|| ForgeEventFactory.getMobGriefingEvent(this.field_70170_p, this.field_70235_a)) {

				// Check if the fire should spawn
				BlockRayTraceResult blockRayTrace = (BlockRayTraceResult) result;
				// The target position comes from the hit block position and the hit face, both
				// taken from the trace.
				BlockPos blockPos = blockRayTrace.func_216350_a().func_177972_a(blockRayTrace.func_216354_b());
				// If this check fails, the hit leaves the world unchanged.
				if (this.field_70170_p.func_175623_d(blockPos))
					this.field_70170_p.func_175656_a(blockPos, Blocks.field_150480_ab.func_176223_P());
			}

			// Reached for every server-side hit, including block hits where mob griefing was
			// denied, so this call happens even when no fire was placed.
			this.func_70106_y();
		}
	}

	/**
	 * The fireball cannot be collided with
	 */
	@Override
	public boolean func_70067_L() {
		return false;
	}

	/**
	 * We don't want the fireball to be hurt
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	/**
	 * Packet used to spawn this entity on the client
	 */
	@Override
	public IPacket<?> func_213297_N() {
		// Forge's spawn packet is returned instead of the default one, matching the
		// FMLPlayMessages.SpawnEntity constructor above.
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
