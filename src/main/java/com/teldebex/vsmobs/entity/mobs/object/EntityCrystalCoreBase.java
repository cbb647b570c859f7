/*
 * A stationary crystal entity. Once a second it heals one assigned ally and damages one assigned
 * enemy, freezing that enemy's motion, and it explodes when it is killed. The base constructor
 * calls initProperty so that subclasses can set the team first. The per-tick update then drives
 * healing, damage and the flame particles shown at low health, all timed off the tick counter. A
 * beam target position and a show-bottom flag live in the synced data manager; they are registered
 * at entity init and saved to and loaded from NBT. Movement is cancelled, in-wall damage is
 * ignored, and three potion effects can be refused through resist flags.
 */
package com.teldebex.vsmobs.entity.mobs.object;

import com.teldebex.vsmobs.config.ConfigManager;
import com.google.common.base.Optional;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityCrystalCoreBase extends EntityLiving
{
	/**
	 * Optional beam target block position, kept in the synced data manager so clients see the same
	 * value; it is absent when unset, and getBeamTarget reads that back as null.
	 */
	private static final DataParameter<Optional<BlockPos>> BEAM_TARGET = EntityDataManager.<Optional<BlockPos>>func_187226_a(EntityCrystalCoreBase.class, DataSerializers.field_187201_k);
    private static final DataParameter<Boolean> SHOW_BOTTOM = EntityDataManager.<Boolean>func_187226_a(EntityCrystalCoreBase.class, DataSerializers.field_187198_h);
    /**
     * Phase counter that starts at a random value in [0, 100000) and is incremented on every
     * update; it feeds the sine bobbing of the flame particles.
     */
    public int innerRotation;
	
	/**
	 * Team of this core; it stays empty until a subclass's initProperty assigns it.
	 */
	protected String MyTeamName = "";
	public static final String EntityName = "CrystalCoreBase";
	
	/**
	 * Read from config once per instance at construction, and used as the explosion strength on
	 * death.
	 */
	protected float ExplosionRadius = ConfigManager.generalCFG.ExplosionRadiusByCC(); //爆発範囲
	/**
	 * While false, the death explosion is told not to break blocks, and a block is placed below
	 * the core instead.
	 */
	protected boolean AllowBlockDestruction = false; //ブロック破壊をするか
	
    protected float HealingAmount = 1.0F; //仲間を治すHP量
    protected double HealingBeamRange = 8;  //仲間を治す照射距離
    
    protected float DamageAmount = 0.0F; //敵にダメージを与える量
    protected double AttackBeamRange = 4.0D; //敵にダメージを与える照射距離

	
	//状態異常
	protected boolean ResistWither = false;			//ウィザー無効化
	protected boolean ResistDamagePotion = false;	//即時ダメージ無効化
	protected boolean ResistPoison = false;			//毒無効化
	
    /**
     * Ally that healingFriendEntity heals; while it is null, nothing is healed.
     */
    protected EntityLivingBase HealingTarget = null; //仲間を治す照射対象
    /**
     * Enemy that is reported as the attack target and hit by damageEnemyEntity; while it is null,
     * the attack is skipped.
     */
    protected EntityLivingBase AttackTarget = null; //敵にダメージを与える照射対象

	
	
	public EntityCrystalCoreBase(World par1World) {
        super(par1World);

        // Called from the constructor, so overrides run before any subclass field initializers and
        // should rely only on fields declared in this class.
        this.initProperty();
        
		this.field_70156_m = true;
		this.func_70105_a(1.0F, 2.0F);
		// The random start spreads the bobbing phase so that separate cores differ.
		this.innerRotation = this.field_70146_Z.nextInt(100000);
	}
	
	@SideOnly(Side.CLIENT)
	public EntityCrystalCoreBase(World worldIn, double x, double y, double z)
    {
        this(worldIn);
        this.func_70107_b(x, y, z);
    }
	
	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();

		// Max health defaults to 10 and movement speed to 0; subclasses call this, then replace
		// the health with a config value.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double)10.0F);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0D);
	}
	

	
	/**
	 * Hook run once from the constructor. It is empty here; the subclasses override it to set
	 * MyTeamName and join that team.
	 */
	protected void initProperty()
	{
	}
	
	public String getMyTeamName(){
		return this.MyTeamName;
	}
	
	protected boolean	func_70041_e_(){
		return true;
	}

	@Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Registers both synced values with their defaults, no beam target and bottom shown; the
        // getters and setters below depend on these entries existing.
        this.func_184212_Q().func_187214_a(BEAM_TARGET, Optional.<BlockPos>absent());
        this.func_184212_Q().func_187214_a(SHOW_BOTTOM, Boolean.valueOf(true));
    }
	
	public boolean func_70104_M() {
		return true;
	}
	
	public boolean func_70648_aU() {
		return true;
	}
	
	//互いの当たり判定を検証し接触しているかを判定する機能
	public boolean func_70067_L() {
		return true;
	}
	
	@Override
	public boolean	func_70692_ba(){
		return false;
	}
	
	public EntityLivingBase getHealingTarget() {
		return this.HealingTarget;
	}

	@Override
	public EntityLivingBase func_70638_az() 
	{
		// Returns the stored enemy, so damageEnemyEntity and outside callers read the same field.
		return this.AttackTarget;
	}
	
	//周囲の仲間に対してHP回復処理
	protected void healingFriendEntity(){
		
        // Acts only on ticks that are a multiple of 20, so healing happens once every 20 ticks and
        // adds HealingAmount each time.
        if (this.getHealingTarget() != null && this.field_70173_aa % 20 == 0)
        {
        	EntityLivingBase target = this.getHealingTarget();
        	target.func_70691_i(HealingAmount);
        	
			// The heart appears at a random point within plus or minus the target's width
			// horizontally, and from 0.5 to 0.5 plus its height above its position.
			this.field_70170_p.func_175688_a(
					EnumParticleTypes.HEART, 
					target.field_70165_t + this.field_70146_Z.nextFloat() * target.field_70130_N * 2.0F - target.field_70130_N, 
					target.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * target.field_70131_O, 
					target.field_70161_v + this.field_70146_Z.nextFloat() * target.field_70130_N * 2.0F - target.field_70130_N, 
					0.0D, 
					0.0D, 
					0.0D, 
					new int[0]);
        }
        
        
	}
	
	//周囲の敵に対して攻撃処理
	protected void damageEnemyEntity(){
		if (this.func_70638_az() != null)
        {
			EntityLivingBase target = this.func_70638_az();
            // Uses the same 20-tick cadence as healing.
            if (this.field_70173_aa % 20 == 0)
            {
	            target.func_70097_a(DamageSource.func_76358_a(this), this.DamageAmount);
	            
	            // Zeroes the target's velocity after each hit, whether or not the hit dealt any
	            // damage.
	            target.field_70159_w = 0.0D;
	            target.field_70181_x = 0.0D;
	            target.field_70179_y = 0.0D;
            }
        }
	}
	
	protected void setLinkFriendEntities(){
	}
	
	protected void setLinkEnemyEntities(){
	}
	
	@Override
	public void func_70071_h_() {
		
		// Incremented before the inherited update so that the bobbing phase advances on every
		// tick.
		this.innerRotation++;
		
		super.func_70071_h_();

		// Healing runs, then damage; each does nothing unless its target is set and the tick count
		// is a multiple of 20.
		this.healingFriendEntity();
		this.damageEnemyEntity();
		
        // Current health as a fraction of max health; for example, 1 of 10 gives 0.1.
        float HPrate = this.func_110143_aJ() / this.func_110138_aP();
        int fnum = 8;
        float startRate = 0.3333F, rate = 1F;
        // The sine of the phase, scaled to lie in [0, 1], is added to each flame's height so the
        // flames bob.
        double yOffsetIndex = (double)(MathHelper.func_76126_a((float)this.innerRotation * 0.2F) / 2.0F +0.5F);

        // Flames appear only below a third of max health, and the count is the number of i with i
        // < 8*(0.3333 - HPrate). At 3 of 10 health, 0.27 gives 1 flame; at 1 of 10, 1.87 gives 2;
        // at 0 health, 2.67 gives 3.
        if(HPrate < startRate)
        {
        	rate = startRate - HPrate;
	        for (int i = 0; (float)i < fnum * rate; ++i)
	        {
	            double d0 = this.field_70170_p.field_73012_v.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N;
	            double d1 = yOffsetIndex + 0.5D + this.field_70170_p.field_73012_v.nextFloat() * this.field_70131_O;
	            double d2 = this.field_70170_p.field_73012_v.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N;
	            this.field_70170_p.func_175688_a(EnumParticleTypes.FLAME, this.field_70165_t + d0, this.field_70163_u + d1, this.field_70161_v + d2, 0.0D, 0.0D, 0.0D, new int[0]);
	        }
        }
	}
	
	@Override
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);

        // The beam target is written only when present, so a missing tag on load leaves it unset.
        if (this.getBeamTarget() != null)
        {
            compound.func_74782_a("BeamTarget", NBTUtil.func_186859_a(this.getBeamTarget()));
        }

        compound.func_74757_a("ShowBottom", this.shouldShowBottom());
    }

	@Override
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);

        // Type 10 is the NBT compound tag; the position is restored only if it was stored as a
        // compound.
        if (compound.func_150297_b("BeamTarget", 10))
        {
            this.setBeamTarget(NBTUtil.func_186861_c(compound.func_74775_l("BeamTarget")));
        }

        // Type 1 is the NBT byte tag, which booleans are stored as; if the key is absent, the
        // default of true stays.
        if (compound.func_150297_b("ShowBottom", 1))
        {
            this.setShowBottom(compound.func_74767_n("ShowBottom"));
        }
    }
	
    public void setBeamTarget(@Nullable BlockPos beamTarget)
    {
        // Null is wrapped as absent, so the synced value never holds null.
        this.func_184212_Q().func_187227_b(BEAM_TARGET, Optional.<BlockPos>fromNullable(beamTarget));
    }

    @Nullable
    public BlockPos getBeamTarget()
    {
        return this.func_184212_Q().func_187225_a(BEAM_TARGET).orNull();
    }

    public void setShowBottom(boolean showBottom)
    {
        this.func_184212_Q().func_187227_b(SHOW_BOTTOM, Boolean.valueOf(showBottom));
    }

    public boolean shouldShowBottom()
    {
        return ((Boolean)this.func_184212_Q().func_187225_a(SHOW_BOTTOM)).booleanValue();
    }

    //移動させない
    @Override
	public void func_70091_d(MoverType type, double x, double y, double z){
		// Discards the requested displacement and passes zero, so velocity, knockback and pushes
		// never shift the core through this method.
		super.func_70091_d(type, 0, 0, 0);
	}
	
	protected void fall(float par1){
	}
    
    @SideOnly(Side.CLIENT)
    public float getShadowSize(){
        return 0.0F;
    }
    
    //待機音
    protected  String getLivingSound(){
    	return null;
    }
    
    //ダメージ音
	protected SoundEvent getHurtSound(){
	    return SoundEvents.field_187561_bM;
	}
	
	//死んだ時の音
	protected SoundEvent func_184615_bR()
	{
	    return null;
	}
	
	//足音
	protected void playStepSound(int par1, int par2, int par3, int par4)
	{
	}
	
	//死亡時処理
	@Override
	public void func_70645_a(DamageSource par1DamageSource){
		// The explosion and the block placement run only on the server side.
		if (!this.field_70170_p.field_72995_K){
			//爆発
			this.field_70170_p.func_72876_a(

				ConfigManager.generalCFG.EnableDamageToMyTeamMobsByCCExplode()
				? null
				: this

				, this.field_70165_t, this.field_70163_u, this.field_70161_v, ExplosionRadius, AllowBlockDestruction);
			
			//2ブロック下にブロックを置く
			if(!this.AllowBlockDestruction){
				Block blk = Blocks.field_150451_bX;
				// The position is the core's block position moved down two; the block is set only
				// if a different block is there.
				BlockPos bPos = this.func_180425_c().func_177963_a(0.0D, -2.0D, 0.0D);
				if(this.field_70170_p.func_180495_p(bPos).func_177230_c() != blk)
				this.field_70170_p.func_175656_a(bPos, blk.func_176223_P());
			}
		}

		// Runs the normal death handling, then marks the entity dead at once.
		super.func_70645_a(par1DamageSource);
		this.func_70106_y();
	}
	
	//ダメージを受けるか
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		//壁の中での窒息ダメージ無効化
		if (source == DamageSource.field_76368_d)
		{
			// Returns true without calling super, so in-wall damage counts as handled but never
			// lowers health.
			return true;
		}
		
		return super.func_70097_a(source, amount);
	}
	
	//状態異常を受け付けない場合、受け付けない
	@Override
	public boolean func_70687_e(PotionEffect par1PotionEffect){
		// Any other effect, or one of these three whose resist flag is off, falls through to the
		// default check.
		Potion potion = par1PotionEffect.func_188419_a();

		if(potion == MobEffects.field_82731_v){
			if(this.ResistWither)
				return false;
		}
		else if(potion == MobEffects.field_76433_i){
			if(this.ResistDamagePotion)
				return false;
		}
		else if(potion == MobEffects.field_76436_u){
			if(this.ResistPoison)
				return false;
		}

		 return super.func_70687_e(par1PotionEffect);
	}

}
