// Stand-in for Minecraft 1.14.4 (not the game): an entity with health, attributes and effects. After the
// Entity constructor it calls func_110147_ax (registerAttributes) and sets health to max health. Damage posts
// LivingHurtEvent, death LivingDeathEvent, a landing LivingFallEvent, each tick LivingUpdateEvent.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnMobPacket;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AbstractAttributeMap attributes = new AbstractAttributeMap();
    private final Map<Effect, EffectInstance> activeEffects = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health;
    public int hurtTicks;
    public int deathTicks;
    protected boolean dead;
    protected int field_70708_bq;
    protected float lastHurtAmount;
    public float field_70761_aq;
    public float headYaw;
    protected int playerHitTimer;
    private LivingEntity revengeTarget;
    private int revengeTime;
    public float strafeInput;
    public float forwardInput;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_110147_ax();
        this.func_70606_j(this.func_110138_aP());
        this.field_70156_m = true;
    }

    @Override
    protected void func_70088_a() {
    }

    /** registerAttributes */
    protected void func_110147_ax() {
        getAttributeMap().register(SharedMonsterAttributes.field_111267_a);
        getAttributeMap().register(SharedMonsterAttributes.KNOCKBACK_RESISTANCE);
        getAttributeMap().register(SharedMonsterAttributes.field_111263_d);
        getAttributeMap().register(SharedMonsterAttributes.field_188791_g);
        getAttributeMap().register(SharedMonsterAttributes.ARMOR_TOUGHNESS);
    }

    public AbstractAttributeMap getAttributeMap() {
        return attributes;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return getAttributeMap().find(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = MathHelper.clamp(health, 0.0F, func_110138_aP());
    }

    public final float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    /**
     * Unlike Forge, which posts LivingHealEvent first and heals by the event's amount, healing
     * here posts no event.
     */
    public void func_70691_i(float healAmount) {
        if (func_110143_aJ() > 0.0F) {
            func_70606_j(func_110143_aJ() + healAmount);
        }
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && func_110143_aJ() > 0.0F;
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    }

    @Override
    public boolean func_70104_M() {
        return func_70089_S();
    }

    public boolean func_70648_aU() {
        return false;
    }

    public boolean isBaby() {
        return false;
    }

    /** attackable */
    public boolean func_190631_cK() {
        return true;
    }

    public boolean canAttackTarget(LivingEntity target) {
        return true;
    }

    public boolean func_184222_aU() {
        return true;
    }

    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.UNDEFINED;
    }

    // ---- held items

    public ItemStack func_184586_b(Hand hand) {
        return hands[hand.ordinal()];
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public ItemStack func_184614_ca() {
        return func_184586_b(Hand.MAIN_HAND);
    }

    // ---- effects

    /** isPotionApplicable: undead take no poison */
    public boolean func_70687_e(EffectInstance effect) {
        // Regeneration stays applicable to undead here, whereas the game refuses both regeneration
        // and poison for them.
        return !(func_70668_bt() == CreatureAttribute.field_223223_b_ && effect.func_188419_a() == Effects.field_76436_u);
    }

    /** addPotionEffect */
    public boolean func_195064_c(EffectInstance effect) {
        if (!func_70687_e(effect)) {
            return false;
        }
        // A second effect of the same kind replaces the first outright, unlike the game, which
        // combines it into the active one.
        activeEffects.put(effect.func_188419_a(), effect);
        return true;
    }

    public boolean hasEffect(Effect potion) {
        return activeEffects.containsKey(potion);
    }

    // ---- combat

    @Nullable
    public LivingEntity func_70643_av() {
        return revengeTarget;
    }

    public int func_142015_aE() {
        return revengeTime;
    }

    /** Remembers the time too */
    public void setRevengeTarget(@Nullable LivingEntity livingBase) {
        this.revengeTarget = livingBase;
        this.revengeTime = field_70173_aa;
    }

    /**
     * attackEntityFrom: refused while invulnerable to the source, dead, or fire damage under fire
     * resistance; within the hurt-resistant time only damage above the last counts. The revenge target is
     * the living true source; 0 health ends in onDeath.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // No LivingAttackEvent is posted first, unlike Forge.
        if (func_180431_b(source) || field_70170_p.field_72995_K || func_110143_aJ() <= 0.0F
                || (source.isFire() && hasEffect(Effects.FIRE_RESISTANCE))) {
            return false;
        }
        this.field_70708_bq = 0;
        boolean fresh = true;
        if (field_70172_ad > 10) {
            if (amount <= lastHurtAmount) {
                return false;
            }
            applyDamage(source, amount - lastHurtAmount);
            this.lastHurtAmount = amount;
            fresh = false;
        } else {
            this.lastHurtAmount = amount;
            this.field_70172_ad = 20;
            applyDamage(source, amount);
            this.hurtTicks = 10;
        }
        // No knockback is taken from the source here, unlike the game.
        Entity trueSource = source.func_76346_g();
        if (trueSource instanceof LivingEntity) {
            setRevengeTarget((LivingEntity) trueSource);
        }
        if (trueSource instanceof PlayerEntity) {
            this.playerHitTimer = 100;
        }
        if (func_110143_aJ() <= 0.0F) {
            func_70645_a(source);
        } else if (fresh) {
            func_184185_a(func_184601_bQ(source), 1.0F, 1.0F);
        }
        return true;
    }

    /** Posts LivingHurtEvent (cancelled = no damage), then takes the event's amount */
    protected void applyDamage(DamageSource source, float amount) {
        if (func_180431_b(source)) {
            return;
        }
        // Unlike the game, no armor, resistance or absorption reduces the amount, and no
        // LivingDamageEvent follows.
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F) {
            return;
        }
        func_70606_j(func_110143_aJ() - event.getAmount());
    }

    /** onDeath: posts LivingDeathEvent (cancelled = not dead), then drops */
    public void func_70645_a(DamageSource cause) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this))) {
            return;
        }
        if (!dead) {
            this.dead = true;
            // Looting is always 0 here, unlike Forge, which asks for the looting level of the
            // killer.
            if (!field_70170_p.field_72995_K && !MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this))) {
                func_213333_a(cause, 0, playerHitTimer > 0);
            }
            field_70170_p.func_72960_a(this, (byte) 3);
        }
    }

    /** dropSpecialItems */
    protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
    }

    /** fall: posts LivingFallEvent (cancelled = no fall); more than 3 blocks hurts */
    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
        LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        super.func_180430_e(event.getDistance(), event.getDamageMultiplier());
        int damage = MathHelper.func_76128_c(Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier()));
        if (damage > 0) {
            func_70097_a(DamageSource.field_76379_h, damage);
        }
    }

    @Override
    protected void fellOutOfWorld() {
        func_70097_a(DamageSource.field_76380_i, 4.0F);
    }

    // ---- sounds (no listeners in the stand-in)

    @Nullable
    protected SoundEvent func_184639_G() {
        return null;
    }

    /**
     * Hurt and death sounds are null here, unlike the game's generic hurt and death sounds.
     */
    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return null;
    }

    @Nullable
    protected SoundEvent func_184615_bR() {
        return null;
    }

    // ---- ticking

    /** tick: posts LivingUpdateEvent (cancelled = skipped), then the base tick and func_70636_d */
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) {
            return;
        }
        super.func_70071_h_();
        func_70636_d();
    }

    /** Suffocation in a block at eye height, effects running out, the revenge timeout, dying */
    @Override
    public void baseTick() {
        super.baseTick();
        if (func_70089_S() && field_70170_p.isSolid(new BlockPos(field_70165_t, field_70163_u + func_70047_e(), field_70161_v))) {
            func_70097_a(DamageSource.field_76368_d, 1.0F);
        }
        if (hurtTicks > 0) {
            --hurtTicks;
        }
        for (EffectInstance effect : new ArrayList<>(activeEffects.values())) {
            if (!effect.tickDown()) {
                activeEffects.remove(effect.func_188419_a());
            }
        }
        if (revengeTarget != null && (!revengeTarget.func_70089_S() || field_70173_aa - revengeTime > 100)) {
            setRevengeTarget(null);
        }
        if (func_110143_aJ() <= 0.0F) {
            tickDeath();
        }
    }

    /** Gone 20 ticks after death */
    protected void tickDeath() {
        ++deathTicks;
        // No experience is dropped at 20 ticks, unlike the game.
        if (deathTicks == 20) {
            func_70106_y();
        }
    }

    /** livingTick: the AI (server side), then movement */
    public void func_70636_d() {
        if (func_110143_aJ() > 0.0F && !field_70170_p.field_72995_K) {
            tickAi();
        }
        travel(new Vec3d(strafeInput, 0.0D, forwardInput));
    }

    protected void tickAi() {
    }

    /** Walks by the strafe/forward input at the movement speed, falls by gravity, moves */
    public void travel(Vec3d relative) {
        // Ground speed is the movement speed attribute times 0.216, whereas the game divides 0.216
        // by the cube of the ground friction; with this fixed 0.546 the game's speed would be
        // about 1.33 times the attribute.
        double speed = onGround ? func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * 0.21600002D : 0.02D;
        double len = relative.lengthSquared();
        Vec3d motion = func_213322_ci();
        if (len > 1.0E-7D) {
            Vec3d v = (len > 1.0D ? relative.func_72432_b() : relative).scale(speed);
            float sin = MathHelper.func_76126_a(field_70177_z * ((float) Math.PI / 180F));
            float cos = MathHelper.func_76134_b(field_70177_z * ((float) Math.PI / 180F));
            motion = motion.func_72441_c(v.field_72450_a * cos - v.field_72449_c * sin, v.field_72448_b, v.field_72449_c * cos + v.field_72450_a * sin);
        }
        func_213317_d(motion);
        func_213315_a(MoverType.SELF, func_213322_ci());
        double y = func_213322_ci().field_72448_b;
        if (!hasNoGravity()) {
            y -= 0.08D;
        }
        // Friction on ground is fixed at 0.546, as for a block of slipperiness 0.6, where the game
        // reads the block below.
        float friction = onGround ? 0.546F : 0.91F;
        setMotionXYZ(func_213322_ci().field_72450_a * friction, y * 0.98D, func_213322_ci().field_72449_c * friction);
    }

    @Override
    public IPacket<?> func_213297_N() {
        return new SSpawnMobPacket(this);
    }

    // ---- NBT

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        // Attributes and active effects are not saved, unlike the game.
        compound.putFloat("Health", func_110143_aJ());
        compound.putShort("HurtTime", (short) hurtTicks);
        compound.putShort("DeathTime", (short) deathTicks);
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        if (compound.func_150297_b("Health", 99)) {
            func_70606_j(compound.getFloat("Health"));
        }
        this.hurtTicks = compound.func_74762_e("HurtTime");
        this.deathTicks = compound.func_74762_e("DeathTime");
    }
}
