/*
 * Base class for the stationary crystal core mobs. Each core keeps a synced optional beam-target
 * block and a synced show-bottom flag, and saves both to NBT and reads them back. Every move
 * request is passed to the parent as the zero vector. Each tick it advances innerRotation and,
 * once health falls below a third of maximum, emits particles whose count grows as health drops.
 * On death the logical server sets off an explosion sized by ExplosionRadius and may place a block
 * two below the core, and then the entity is removed. Subclasses supply the team name and health
 * value.
 */
package com.teldebex.vsmobs.entity.mobs.object;

import com.teldebex.vsmobs.config.GeneralConfig;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * クリスタルコア
 */
public class AbstractCrystalCoreEntity extends MobEntity{
	/**
	 * Synced block position that is empty when there is no target, written by setBeamTarget and
	 * read by getBeamTarget through the data manager.
	 */
	private static final DataParameter<Optional<BlockPos>> BEAM_TARGET = EntityDataManager.func_187226_a(
		AbstractCrystalCoreEntity.class, DataSerializers.field_187201_k);
	/**
	 * Synced flag that starts true once registered, wrapped by setShowBottom and shouldShowBottom.
	 */
	private static final DataParameter<Boolean> SHOW_BOTTOM = EntityDataManager.func_187226_a(
		AbstractCrystalCoreEntity.class, DataSerializers.field_187198_h);
	/**
	 * Tick counter that drives the vertical particle offset in func_70071_h_; it starts at a
	 * random value from 0 to 99999 and rises by one each tick.
	 */
	public int innerRotation;
	
	//爆発半径
	protected double ExplosionRadius = GeneralConfig.ExplosionRadiusByCC();
	//ブロック破壊を許可するか
	protected boolean AllowBlockDestruction = false;
	//ウィザー耐性を持つか
	protected boolean ResistWither = false;
	//ダメージ耐性を持つか
	protected boolean ResistDamagePotion = false;
	//毒状態耐性を持つか
	protected boolean ResistPoison = false;
	
	/**
	 * Sets field_70156_m and gives each core a random starting innerRotation, so cores spawned
	 * together start at different phases of the bob.
	 */
	public AbstractCrystalCoreEntity(EntityType<? extends AbstractCrystalCoreEntity> type, World worldIn) {
		super(type, worldIn);
        this.field_70156_m = true;
        innerRotation = this.field_70146_Z.nextInt(100000);
        
	}
	/**
	 * The spawn packet is not read; construction goes through the two-argument constructor.
	 */
	@SuppressWarnings("unused")
	public AbstractCrystalCoreEntity(FMLPlayMessages.SpawnEntity packet, EntityType<? extends AbstractCrystalCoreEntity> type,  World worldIn) {
		this(type, worldIn);
	}
	/**
	 * Builds the core, then places it at x, y, z through func_70107_b.
	 */
	public AbstractCrystalCoreEntity(EntityType<? extends AbstractCrystalCoreEntity> type, World worldIn, double x, double y, double z) {
		this(type, worldIn);
		this.func_70107_b(x, y, z);
	}

	/**
	 * Team name for the team join done in subclasses; the base returns an empty string and each
	 * coloured subclass overrides it.
	 */
	public String getMyTeamName() {
		return "";
	}
	
    /**
     * Sets field_111267_a to 10 and field_111263_d to 0; subclasses call this first and then
     * overwrite field_111267_a with their configured health, so the 10 only holds for the base
     * type.
     */
    @Override
	protected void func_110147_ax() {
    	//基本体力
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.0D);
    }

    /**
     * The parent registers first; these defaults (no beam target, show bottom true) are what
     * remain when saved data lacks the keys.
     */
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(BEAM_TARGET, Optional.empty());
        this.func_184212_Q().func_187214_a(SHOW_BOTTOM, true);
    }

    public boolean func_70104_M() {
        return true;
    }
    protected boolean func_70041_e_() {
        return true;
    }
    public boolean func_70648_aU() {
        return true;
    }
    public boolean func_70067_L() {
        return true;
    }
    /*avoid despawn*/
    public boolean func_213397_c(double distanceToClosestPlayer) {
        return false;
    }
    
	/**
	 * Copying x, y, z into the previous-position fields before the parent tick makes the previous
	 * and current positions match at the start of each tick.
	 */
	@Override
	public void func_70071_h_() {
        /*save last position*/
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.innerRotation++;

		super.func_70071_h_();

        //HPbar length rate
        float hpRate = this.func_110143_aJ() / this.func_110138_aP();
        //particle occur rate
        int fnum =  8;
        //starting particle rate
        float startRate = 0.3333f;
        //this TBox size
        float width = this.func_213305_a(this.func_213283_Z()).field_220315_a;
        float height = this.func_213305_a(this.func_213283_Z()).field_220316_b;
        // Vertical bob between 0 and 1: the sine of innerRotation*0.2 is halved and shifted up by
        // 0.5, so one cycle takes about 31 ticks (2π / 0.2).
        double yOffsetIndex = MathHelper.func_76126_a(((float)this.innerRotation * 0.2F)) / 2.0F + 0.5F;
        
        // hpRate is health over max health, and particles appear only below one third.
        if(hpRate < startRate) {
			// The bound fnum*(startRate-hpRate) is compared as a float: at hpRate 0.25 it is about
			// 0.67, giving one particle; at 0.1 about 1.87, giving two; at 0 about 2.67, giving
			// three, the most per tick.
			for (int i = 0; i < fnum * (startRate - hpRate); i++)
			{
				// Each particle lands within width on either side of the core in x and z, and in y
				// at posY plus the bob plus 0.5 plus a random share of height.
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x,
					this.field_70165_t + (double)(this.field_70170_p.field_73012_v.nextFloat() * width * 2.0F) - width,
					this.field_70163_u + yOffsetIndex + 0.5D + (double)(this.field_70170_p.field_73012_v.nextFloat() * height),
					this.field_70161_v + (double)(this.field_70170_p.field_73012_v.nextFloat() * width * 2.0F) - width, 0.0D, 0.0D, 0.0D);
			}	
        }
	}
	
    @Override
	public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // BeamTarget is written only when set, so an empty target leaves no key and reading keeps
        // the default empty value; ShowBottom is always written.
        if (this.getBeamTarget() != null) {
           compound.func_218657_a("BeamTarget", NBTUtil.func_186859_a(this.getBeamTarget()));
        }
        compound.func_74757_a("ShowBottom", this.shouldShowBottom());
	}

    @Override
    public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		// Tag type 10 is an NBT compound and 1 is a byte; a missing or wrongly typed key keeps the
		// default from func_70088_a.
		if (compound.func_150297_b("BeamTarget", 10)) {
		    this.setBeamTarget(NBTUtil.func_186861_c(compound.func_74775_l("BeamTarget")));
		}
		if (compound.func_150297_b("ShowBottom", 1)) {
			this.setShowBottom(compound.func_74767_n("ShowBottom"));
		}
	}

    /**
     * Null clears the target by storing an empty Optional.
     */
    public void setBeamTarget(@Nullable BlockPos beamTarget) {
        this.func_184212_Q().func_187227_b(BEAM_TARGET, Optional.ofNullable(beamTarget));
    }
    
    @Nullable
    public BlockPos getBeamTarget() {
        // Turns an empty Optional back into null, matching the null check in func_213281_b.
        return this.func_184212_Q().func_187225_a(BEAM_TARGET).orElse(null);
    }
    
    public void setShowBottom(boolean showBottom) {
        this.func_184212_Q().func_187227_b(SHOW_BOTTOM, showBottom);
     }

    public boolean shouldShowBottom() {
        return this.func_184212_Q().func_187225_a(SHOW_BOTTOM);
     }

	/**
	 * Whatever motion is requested, the parent receives the zero vector while the MoverType is
	 * passed through unchanged.
	 */
	@Override
	public void func_213315_a(MoverType typeIn, Vec3d pos) {
		super.func_213315_a(typeIn, Vec3d.field_186680_a);
	}
	
	/**
	 * Empty override, so distance and damageMultiplier are ignored.
	 */
	@Override
	public void func_180430_e(float distance, float damageMultiplier) {
	}
	@Override
	protected SoundEvent func_184639_G() {
		return null;
	}
    /**
     * ダメージを受けた時の音
     */
	@Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187561_bM;
    }
    /**
     * 死ぬときの音
     */
	@Override
	protected SoundEvent func_184615_bR() {
		return null;
	}
	/**
	 * Empty override that ignores pos and blockIn.
	 */
	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
	}
	@Override
	public void func_70645_a(DamageSource source) {
		// Runs only when field_72995_K is false. With
		// GeneralConfig.EnableDamageToMyTeamMobsByCCExplode on, null is passed as the exploding
		// entity instead of this, and Mode.NONE is passed as the explosion mode.
		if (!this.field_70170_p.field_72995_K) {
			/*各エフェクト*/
			this.field_70170_p.func_217385_a(	((GeneralConfig.EnableDamageToMyTeamMobsByCCExplode()) ? null : this),
				this.field_70165_t, this.field_70163_u, this.field_70161_v, (float)this.ExplosionRadius, Explosion.Mode.NONE);
			// AllowBlockDestruction starts false, so by default the block two below the core
			// becomes field_150451_bX; the write is skipped when that block is already there.
			if(!this.AllowBlockDestruction) {
				BlockPos bPos = this.func_180425_c().func_177963_a(0.0D, -2.0D, 0.0D);
				if(this.field_70170_p.func_180495_p(bPos).func_177230_c() != Blocks.field_150451_bX)
					this.field_70170_p.func_175656_a(bPos, Blocks.field_150451_bX.func_176223_P());
			}
		}
		// Parent death handling runs on both sides, then func_70106_y removes the core at once.
		super.func_70645_a(source);
		this.func_70106_y();
	}
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
        // This one source returns true without reaching the parent, so it is reported as handled
        // but deals no damage.
        if (source == DamageSource.field_76368_d)
        {
            return true;
        }
		return super.func_70097_a(source, amount);
	}
	@Override
	public boolean func_70687_e(EffectInstance effect) {
		// Each of the three effects is refused only when its flag is set; all flags start false
		// here, so by default every effect goes to the parent.
		Effect potion = effect.func_188419_a();
		if(potion == Effects.field_82731_v && this.ResistWither)
			return false;
		else if(potion == Effects.field_76433_i && this.ResistDamagePotion)
			return false;
		else if(potion == Effects.field_76436_u && this.ResistPoison)
			return false;
		return super.func_70687_e(effect);
	}
	
	@Override
	public IPacket<?> func_213297_N() {
	   // Builds this entity's spawn packet with Forge NetworkHooks.
	   return NetworkHooks.getEntitySpawningPacket(this);
	}
}
