/*
 * Defines a three-headed flying boss that fires skulls and picks its enemies through the mod's
 * team manager instead of attacking players by default. The main head follows the AI attack
 * target, and the two side heads choose and track their own targets on the server. Those targets
 * are stored as synced entity ids, which the per-tick update reads to steer the body, turn the
 * side heads and emit particles. While the invulnerability counter is above zero, a priority-0
 * goal blocks movement and the AI step only counts down and heals. When the counter runs out, the
 * boss explodes and switches to normal combat.
 */
package com.teldebex.vsmobs.entity.mobs.boss;

import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.config.GeneralConfig;
import com.teldebex.vsmobs.core.VSMobsCore;
import com.teldebex.vsmobs.core.register.RegisterEntity;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.WitherSkullEntity;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;
import net.minecraft.world.Difficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.ServerBossInfo;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

public class WitherMPEntity extends MonsterEntity implements IRangedAttackMob {
    /**
     * Synced entity ids for heads 0, 1 and 2, looked up by index through HEAD_TARGETS; 0 means no
     * target, because real ids are checked with "> 0".
     */
    private static final DataParameter<Integer> FIRST_HEAD_TARGET = EntityDataManager.func_187226_a(WitherMPEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> SECOND_HEAD_TARGET = EntityDataManager.func_187226_a(WitherMPEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> THIRD_HEAD_TARGET = EntityDataManager.func_187226_a(WitherMPEntity.class, DataSerializers.field_187192_b);
    private static final List<DataParameter<Integer>> HEAD_TARGETS = ImmutableList.of(FIRST_HEAD_TARGET, SECOND_HEAD_TARGET, THIRD_HEAD_TARGET);
    private static final DataParameter<Integer> INVULNERABILITY_TIME = EntityDataManager.func_187226_a(WitherMPEntity.class, DataSerializers.field_187192_b);
    /**
     * Only the two side heads have rotation and timer slots, so array index k always stands for
     * head k + 1.
     */
    private final float[] xRotationHeads = new float[2];
    private final float[] yRotationHeads = new float[2];
    private final float[] xRotOHeads = new float[2];
    private final float[] yRotOHeads = new float[2];
    private final int[] nextHeadUpdate = new int[2];
    private final int[] idleHeadUpdates = new int[2];
    private int blockBreakCounter;
    /**
     * The boss bar starts with the display name, purple colour and progress overlay, plus one
     * extra flag set to true. Players are added to and removed from it as they start and stop
     * tracking the entity.
     */
    private final ServerBossInfo bossInfo = (ServerBossInfo)(new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.PURPLE, BossInfo.Overlay.PROGRESS)).func_186741_a(true);
    private final Predicate<LivingEntity> VALID_TARGET = (target) -> {return isValidTarget(target);};
    /**
     * Used by the side-head target search: candidates must be within 20 blocks and pass
     * isValidTarget.
     */
    private final EntityPredicate field_213798_bB = (new EntityPredicate()).func_221013_a(20.0D).func_221012_a(this.VALID_TARGET);

    public static final String ResourceName = "wither_mp";
    public static final ResourceLocation RL = VSMobsCore.createResouceLocation(ResourceName);

    /**
     * Sets health to full and sets a navigator flag. It also sets field_70728_aV to 25.
     */
    public WitherMPEntity(EntityType<? extends WitherMPEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(this.func_110138_aP());
        ((GroundPathNavigator)this.func_70661_as()).func_212239_d(true);
        this.field_70728_aV = 25;
    }

    /**
     * Built from a spawn packet, which pairs with the Forge spawning packet returned below. Unlike
     * the other constructor, it skips the health, navigator and field_70728_aV setup.
     */
    public WitherMPEntity(FMLPlayMessages.SpawnEntity packet, World worldIn) {
        super(RegisterEntity.WITHER_MP, worldIn);
    }

    /**
     * Goal priority 0 blocks move, jump and look while invulnerable, so none of the lower goals
     * can act then. The main head fires at most once every 40 ticks, within 20 blocks. Targets
     * come first from whoever hurt it, then from the nearest MobEntity that passes the team check.
     */
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new WitherMPEntity.DoNothingGoal());
        this.field_70714_bg.func_75776_a(2, new RangedAttackGoal(this, 1.0D, 40, 20.0F));
        this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, LivingEntity.class, 24.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
        this.field_70715_bh.func_75776_a(1, (new HurtByTargetGoal(this)));
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MobEntity.class, 0, false, false, this.VALID_TARGET));
    }

    /**
     * All four synced values start at 0, meaning no head targets and no invulnerability.
     */
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(FIRST_HEAD_TARGET, 0);
        this.field_70180_af.func_187214_a(SECOND_HEAD_TARGET, 0);
        this.field_70180_af.func_187214_a(THIRD_HEAD_TARGET, 0);
        this.field_70180_af.func_187214_a(INVULNERABILITY_TIME, 0);
    }

    /**
     * Only the invulnerability counter is saved, under "Invul". Head targets are not saved, so
     * they start empty after a reload.
     */
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("Invul", this.getInvulTime());
    }

    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.setInvulTime(compound.func_74762_e("Invul"));
        // Brings the boss bar title in line with a custom name loaded from the save.
        if (this.func_145818_k_()) {
            this.bossInfo.func_186739_a(this.func_145748_c_());
        }

    }

    public void func_200203_b(@Nullable ITextComponent name) {
        super.func_200203_b(name);
        this.bossInfo.func_186739_a(this.func_145748_c_());
    }

    protected SoundEvent func_184639_G() {
        return SoundEvents.field_187925_gy;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187851_gB;
    }

    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187849_gA;
    }

    /**
     * Runs on both sides; only the steering block is limited to the server.
     */
    public void func_70636_d() {
        // Vertical speed is damped to 60 percent every tick, so the boss sinks slowly unless the
        // climb rule below pushes it up.
        Vec3d vec3d = this.func_213322_ci().func_216372_d(1.0D, 0.6D, 1.0D);
        if (!this.field_70170_p.field_72995_K && this.getWatchedTargetId(0) > 0) {
            Entity entity = this.field_70170_p.func_73045_a(this.getWatchedTargetId(0));
            if (entity != null) {
                double d0 = vec3d.field_72448_b;
                // Climbs while below the main target. When not below half health, it also keeps
                // climbing until it is 5 blocks above the target. Each step gives v' = 0.4v + 0.3
                // with v first clamped at 0, so v = 0.1 becomes 0.34 and the value tends toward
                // 0.5.
                if (this.field_70163_u < entity.field_70163_u || !this.isArmored() && this.field_70163_u < entity.field_70163_u + 5.0D) {
                    d0 = Math.max(0.0D, d0);
                    d0 = d0 + (0.3D - d0 * (double)0.6F);
                }

                vec3d = new Vec3d(vec3d.field_72450_a, d0, vec3d.field_72449_c);
                Vec3d vec3d1 = new Vec3d(entity.field_70165_t - this.field_70165_t, 0.0D, entity.field_70161_v - this.field_70161_v);
                // Steers horizontally only when more than 3 blocks away (squared distance 9). Each
                // component becomes 0.4v + 0.3·dir, so from rest it heads toward the target at
                // 0.3.
                if (func_213296_b(vec3d1) > 9.0D) {
                    Vec3d vec3d2 = vec3d1.func_72432_b();
                    vec3d = vec3d.func_72441_c(vec3d2.field_72450_a * 0.3D - vec3d.field_72450_a * 0.6D, 0.0D, vec3d2.field_72449_c * 0.3D - vec3d.field_72449_c * 0.6D);
                }
            }
        }

        this.func_213317_d(vec3d);
        // Faces the direction of travel only when the squared speed is above 0.05, so a slow drift
        // does not spin the body.
        if (func_213296_b(vec3d) > 0.05D) {
            this.field_70177_z = (float) MathHelper.func_181159_b(vec3d.field_72449_c, vec3d.field_72450_a) * (180F / (float)Math.PI) - 90.0F;
        }

        super.func_70636_d();

        // Keeps the previous head angles before updating, presumably for interpolation by renderer
        // code outside this file.
        for(int j1 = 0; j1 < 2; ++j1) {
            this.yRotOHeads[j1] = this.yRotationHeads[j1];
            this.xRotOHeads[j1] = this.xRotationHeads[j1];
        }

        for(int k1 = 0; k1 < 2; ++k1) {
            int j2 = this.getWatchedTargetId(k1 + 1);
            Entity entity1 = null;
            if (j2 > 0) {
                entity1 = this.field_70170_p.func_73045_a(j2);
            }

            // A side head with a target aims at the target's eye height. Pitch turns at most 40
            // degrees and yaw at most 10 degrees per tick. With no target, the head eases its yaw
            // back to the body yaw.
            if (entity1 != null) {
                double d12 = this.getHeadX(k1 + 1);
                double d1 = this.getHeadY(k1 + 1);
                double d2 = this.getHeadZ(k1 + 1);
                double d3 = entity1.field_70165_t - d12;
                double d4 = entity1.field_70163_u + (double)entity1.func_70047_e() - d1;
                double d5 = entity1.field_70161_v - d2;
                double d6 = (double) MathHelper.func_76133_a(d3 * d3 + d5 * d5);
                float f = (float)(MathHelper.func_181159_b(d5, d3) * (double)(180F / (float)Math.PI)) - 90.0F;
                float f1 = (float)(-(MathHelper.func_181159_b(d4, d6) * (double)(180F / (float)Math.PI)));
                this.xRotationHeads[k1] = this.rotlerp(this.xRotationHeads[k1], f1, 40.0F);
                this.yRotationHeads[k1] = this.rotlerp(this.yRotationHeads[k1], f, 10.0F);
            } else {
                this.yRotationHeads[k1] = this.rotlerp(this.yRotationHeads[k1], this.field_70761_aq, 10.0F);
            }
        }

        boolean flag = this.isArmored();

        // All three heads give off particles each tick. At or below half health, each head also
        // has a 1 in 4 chance of a second, tinted particle.
        for(int l1 = 0; l1 < 3; ++l1) {
            double d7 = this.getHeadX(l1);
            double d9 = this.getHeadY(l1);
            double d11 = this.getHeadZ(l1);
            this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, d7 + this.field_70146_Z.nextGaussian() * (double)0.3F, d9 + this.field_70146_Z.nextGaussian() * (double)0.3F, d11 + this.field_70146_Z.nextGaussian() * (double)0.3F, (double)0.0F, (double)0.0F, (double)0.0F);
            if (flag && this.field_70170_p.field_73012_v.nextInt(4) == 0) {
                this.field_70170_p.func_195594_a(ParticleTypes.field_197625_r, d7 + this.field_70146_Z.nextGaussian() * (double)0.3F, d9 + this.field_70146_Z.nextGaussian() * (double)0.3F, d11 + this.field_70146_Z.nextGaussian() * (double)0.3F, (double)0.7F, (double)0.7F, (double)0.5F);
            }
        }

        if (this.getInvulTime() > 0) {
            for(int i2 = 0; i2 < 3; ++i2) {
                this.field_70170_p.func_195594_a(ParticleTypes.field_197625_r, this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + (double)(this.field_70146_Z.nextFloat() * 3.3F), this.field_70161_v + this.field_70146_Z.nextGaussian(), (double)0.7F, (double)0.7F, (double)0.9F);
            }
        }

    }

    /**
     * Server-side AI step. While invulnerable it only counts down and heals.
     */
    protected void func_70619_bc() {
        if (this.getInvulTime() > 0) {
            int i1 = this.getInvulTime() - 1;
            // On the tick the counter reaches 0, the boss explodes with power 7 at eye height.
            // Blocks are destroyed only if the mob-griefing event allows it.
            if (i1 <= 0) {
                Explosion.Mode explosionMode = ForgeEventFactory.getMobGriefingEvent(this.field_70170_p, this) ? Explosion.Mode.DESTROY : Explosion.Mode.NONE;
                this.field_70170_p.func_217398_a(this, this.field_70165_t, this.field_70163_u + (double)this.func_70047_e(), this.field_70161_v, 7.0F, false, explosionMode);
                this.field_70170_p.func_175669_a(1023, new BlockPos(this), 0);
            }

            this.setInvulTime(i1);
            // Heals 10 every 10 ticks. After the ignite method sets 220 ticks at one third of
            // maximum health (100 of 300), about 22 heals of 10 add up to 220, enough to reach
            // full health.
            if (this.field_70173_aa % 10 == 0) {
                this.func_70691_i(10.0F);
            }
        } else {
            super.func_70619_bc();

            nextHead:
            for(int i = 1; i < 3; ++i) {
                // Each side head acts on its own timer, 10 to 19 ticks after its previous turn.
                if (this.field_70173_aa >= this.nextHeadUpdate[i - 1]) {
                    this.nextHeadUpdate[i - 1] = this.field_70173_aa + 10 + this.field_70146_Z.nextInt(10);
                    if (this.field_70170_p.func_175659_aa() == Difficulty.NORMAL || this.field_70170_p.func_175659_aa() == Difficulty.HARD) {
                        int j = this.idleHeadUpdates[i - 1];
                        this.idleHeadUpdates[i - 1] = this.idleHeadUpdates[i - 1] + 1;
                        // On Normal or Hard, a head that has gone more than 15 turns without
                        // firing shoots at a random point within ±10, ±5 and ±10 blocks. That shot
                        // passes true as its invulnerable flag, and the counter resets.
                        if (j > 15) {
                            double d0 = MathHelper.func_82716_a(this.field_70146_Z, this.field_70165_t - 10.0D, this.field_70165_t + 10.0D);
                            double d1 = MathHelper.func_82716_a(this.field_70146_Z, this.field_70163_u - 5.0D, this.field_70163_u + 5.0D);
                            double d2 = MathHelper.func_82716_a(this.field_70146_Z, this.field_70161_v - 10.0D, this.field_70161_v + 10.0D);
                            this.launchWitherSkullToCoords(i + 1, d0, d1, d2, true);
                            this.idleHeadUpdates[i - 1] = 0;
                        }
                    }

                    int k = this.getWatchedTargetId(i);
                    if (k > 0) {
                        Entity entity = this.field_70170_p.func_73045_a(k);
                        // The tracked target is kept only while alive, within 30 blocks (900 =
                        // 30²) and in line of sight. Otherwise the head's id is cleared, and a new
                        // target is looked for on a later turn.
                        if (entity != null && entity.func_70089_S() && !(this.func_70068_e(entity) > 900.0D) && this.func_70685_l(entity)) {
                            if (entity instanceof PlayerEntity) {
                                PlayerEntity playerentity = (PlayerEntity)entity;
                                if (playerentity.field_71075_bZ.field_75102_a) {
                                    this.updateWatchedTargetId(i, 0);
                                    continue;
                                }
                            }

                            this.launchWitherSkullToEntity(i + 1, (LivingEntity)entity);
                            // After an aimed shot, the head waits longer, 40 to 59 ticks.
                            this.nextHeadUpdate[i - 1] = this.field_70173_aa + 40 + this.field_70146_Z.nextInt(20);
                            this.idleHeadUpdates[i - 1] = 0;
                        } else {
                            this.updateWatchedTargetId(i, 0);
                        }
                    } else {
                        List<LivingEntity> list = this.field_70170_p.func_217374_a(LivingEntity.class, this.field_213798_bB, this, this.func_174813_aQ().func_72314_b(20.0D, 8.0D, 20.0D));

                        // Makes up to 10 random picks from the candidates, removing each rejected
                        // one so it is not picked again. A player with the field_75102_a ability
                        // flag set still ends this head's search for this turn, but is not chosen.
                        for(int l = 0; l < 10 && !list.isEmpty(); ++l) {
                            LivingEntity livingentity = list.get(this.field_70146_Z.nextInt(list.size()));
                            if (livingentity != this && livingentity.func_70089_S() && this.func_70685_l(livingentity)) {
                                if (livingentity instanceof PlayerEntity) {
                                    if (!((PlayerEntity)livingentity).field_71075_bZ.field_75102_a) {
                                        this.updateWatchedTargetId(i, livingentity.func_145782_y());
                                    }
                                    continue nextHead;
                                }

                                this.updateWatchedTargetId(i, livingentity.func_145782_y());
                                continue nextHead;
                            }

                            list.remove(livingentity);
                        }
                    }
                }
            }

            // Head 0 only mirrors the AI attack target, so clients can draw it and the steering
            // above can follow it.
            if (this.func_70638_az() != null) {
                this.updateWatchedTargetId(0, this.func_70638_az().func_145782_y());
            } else {
                this.updateWatchedTargetId(0, 0);
            }

            // Regenerates 1 health every 50 ticks outside invulnerability, then updates the boss
            // bar to health divided by maximum health.
            if (this.field_70173_aa % 50 == 0)
                this.func_70691_i(1);

            this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
        }
    }

    @Deprecated
    public static boolean canDestroyBlock(BlockState blockIn) {
        return !blockIn.func_196958_f() && !BlockTags.field_219755_X.func_199685_a_(blockIn.func_177230_c());
    }

    /**
     * Starts the invulnerable phase: 220 ticks at one third of maximum health. Its particles, the
     * no-op goal and the final explosion are driven by this counter.
     */
    public void ignite() {
        this.setInvulTime(220);
        this.func_70606_j(this.func_110138_aP() / 3.0F);
    }

    /**
     * Left empty so that blocks which would slow movement have no effect on this entity.
     */
    public void func_213295_a(BlockState state, Vec3d motionMultiplier) {
    }

    public void func_184178_b(ServerPlayerEntity player) {
        super.func_184178_b(player);
        this.bossInfo.func_186760_a(player);
    }

    public void func_184203_c(ServerPlayerEntity player) {
        super.func_184203_c(player);
        this.bossInfo.func_186761_b(player);
    }

    private double getHeadX(int head) {
        if (head <= 0) {
            return this.field_70165_t;
        } else {
            // Side heads sit 1.3 blocks from the body centre, head 1 along the body yaw and head 2
            // at 180 degrees from it. At yaw 0, head 1 is at x + 1.3 and head 2 is at x - 1.3,
            // both 2.2 blocks up. Head 0, or any index of 0 or below, is at the centre and 3
            // blocks up.
            float f = (this.field_70761_aq + 180 * (head - 1)) * ((float)Math.PI / 180F);
            float f1 = MathHelper.func_76134_b(f);
            return this.field_70165_t + (double)f1 * 1.3D;
        }
    }

    private double getHeadY(int head) {
        return head <= 0 ? this.field_70163_u + 3.0D : this.field_70163_u + 2.2D;
    }

    private double getHeadZ(int head) {
        if (head <= 0) {
            return this.field_70161_v;
        } else {
            float f = (this.field_70761_aq + 180 * (head - 1)) * ((float)Math.PI / 180F);
            float f1 = MathHelper.func_76126_a(f);
            return this.field_70161_v + (double)f1 * 1.3D;
        }
    }

    /**
     * Turns toward the target by the shortest way, limited to maxIncrease. From 170 to -170, the
     * raw difference of -340 wraps to 20 and is clamped to 10, giving 180.
     */
    private float rotlerp(float angle, float targetAngle, float maxIncrease) {
        float f = MathHelper.func_76142_g(targetAngle - angle);
        if (f > maxIncrease) {
            f = maxIncrease;
        }

        if (f < -maxIncrease) {
            f = -maxIncrease;
        }

        return angle + f;
    }

    private void launchWitherSkullToEntity(int head, LivingEntity entity) {
        // Aims at half the target's eye height. Only head 0 can roll a shot with the invulnerable
        // flag set, with a chance of 0.001.
        this.launchWitherSkullToCoords(head, entity.field_70165_t, entity.field_70163_u + (double)entity.func_70047_e() * 0.5D, entity.field_70161_v, head == 0 && this.field_70146_Z.nextFloat() < 0.001F);
    }

    /**
     * Plays a world event, then spawns a skull at the chosen head. The skull flies along the
     * vector from that head to the given point, and its position is overwritten with the head's
     * coordinates.
     */
    private void launchWitherSkullToCoords(int head, double x, double y, double z, boolean invulnerable) {
        this.field_70170_p.func_217378_a(null, 1024, new BlockPos(this), 0);
        double d0 = this.getHeadX(head);
        double d1 = this.getHeadY(head);
        double d2 = this.getHeadZ(head);
        double d3 = x - d0;
        double d4 = y - d1;
        double d5 = z - d2;
        WitherSkullEntity witherskullentity = new WitherSkullEntity(this.field_70170_p, this, d3, d4, d5);
        if (invulnerable) {
            witherskullentity.func_82343_e(true);
        }

        witherskullentity.field_70163_u = d1;
        witherskullentity.field_70165_t = d0;
        witherskullentity.field_70161_v = d2;
        this.field_70170_p.func_217376_c(witherskullentity);
    }

    /**
     * Ranged attacks from the goal always fire from the main head.
     */
    public void func_82196_d(LivingEntity target, float distanceFactor) {
        this.launchWitherSkullToEntity(0, target);
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        // Rejects damage from one fixed source and any damage whose source entity is another
        // WitherMPEntity. While invulnerable, only field_76380_i gets through.
        if (this.func_180431_b(source)) {
            return false;
        } else if (source != DamageSource.field_76369_e && !(source.func_76346_g() instanceof WitherMPEntity)) {
            if (this.getInvulTime() > 0 && source != DamageSource.field_76380_i) {
                return false;
            } else {
                Entity entity = source.func_76346_g();
                // Damage with no entity behind it is rejected, but for the void and the kill
                // command (field_76380_i).
                if (entity == null && source != DamageSource.field_76380_i)
                    return false;

                if (this.blockBreakCounter <= 0) {
                    this.blockBreakCounter = 20;
                }

                // Each hit adds 3 to both idle counters, bringing random shots forward. A counter
                // at 13 becomes 16 and fires on that head's next turn.
                for(int i = 0; i < this.idleHeadUpdates.length; ++i) {
                    this.idleHeadUpdates[i] += 3;
                }

                return super.func_70097_a(source, amount);
            }
        } else {
            return false;
        }
    }

    protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
        super.func_213333_a(source, looting, recentlyHitIn);
        // On a 1 in 2 roll, drops one extra item, and if the drop succeeded, calls func_174873_u
        // on it.
        if (this.field_70146_Z.nextInt(2) == 0) {
            ItemEntity itementity = this.func_199703_a(Items.field_151156_bN);
            if (itementity != null)
                itementity.func_174873_u();
        }
    }

    /**
     * Keeps the field_70708_bq counter at 0 every time this is called.
     */
    protected void func_70623_bb() {
        this.field_70708_bq = 0;
    }

    @OnlyIn(Dist.CLIENT)
    public int func_70070_b() {
        return 15728880;
    }

    /**
     * Empty, so falls deal no damage.
     */
    public void func_180430_e(float distance, float damageMultiplier) {
    }

    public boolean func_195064_c(EffectInstance effectInstanceIn) {
        return false;
    }

    /**
     * Maximum health is 300, speed 0.6 and armour 0. The follow range is four times the configured
     * search range.
     */
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(300.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a((double)0.6F);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(GeneralConfig.SearchRange() * 4.0D);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0.0D);
    }

    @OnlyIn(Dist.CLIENT)
    public float getHeadYRotation(int headIndex) {
        return this.yRotationHeads[headIndex];
    }

    @OnlyIn(Dist.CLIENT)
    public float getHeadXRotation(int headIndex) {
        return this.xRotationHeads[headIndex];
    }

    public int getInvulTime() {
        return this.field_70180_af.func_187225_a(INVULNERABILITY_TIME);
    }

    public void setInvulTime(int time) {
        this.field_70180_af.func_187227_b(INVULNERABILITY_TIME, time);
    }

    /**
     * head must be 0, 1 or 2; any other value throws from ImmutableList.get.
     */
    public int getWatchedTargetId(int head) {
        return this.field_70180_af.func_187225_a(HEAD_TARGETS.get(head));
    }

    public void updateWatchedTargetId(int targetOffset, int newId) {
        this.field_70180_af.func_187227_b(HEAD_TARGETS.get(targetOffset), newId);
    }

    /**
     * True at or below half health (150 of 300 at default maximum health). It gives extra
     * particles and changes the climbing rule in the tick update.
     */
    public boolean isArmored() {
        return this.func_110143_aJ() <= this.func_110138_aP() / 2.0F;
    }

    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223223_b_;
    }

    protected boolean func_184228_n(Entity passenger) {
        return false;
    }

    public boolean func_184222_aU() {
        return false;
    }

    /**
     * Refuses the field_82731_v effect and defers every other effect to the parent check.
     */
    public boolean func_70687_e(EffectInstance potioneffectIn) {
        return potioneffectIn.func_188419_a() == Effects.field_82731_v ? false : super.func_70687_e(potioneffectIn);
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Used by the targeting selectors: the target must be an enemy of this mob's team and attackable.
     */
    private boolean isValidTarget(LivingEntity target) {
        return VSMTeamManager.isEnemyTarget(this, target) && target.func_190631_cK();
    }

    class DoNothingGoal extends Goal {
        public DoNothingGoal() {
            // Holding the move, jump and look flags while it runs keeps goals that need those
            // flags from starting.
            this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        /**
         * Runs only while the invulnerability counter is above zero.
         */
        public boolean func_75250_a() {
            return WitherMPEntity.this.getInvulTime() > 0;
        }

    }

}
