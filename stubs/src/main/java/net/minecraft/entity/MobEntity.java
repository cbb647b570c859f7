// Stand-in for Minecraft 1.14.4 (not the game): a mob with goals. The constructor creates the goal and
// target selectors, then (server side) calls func_184651_r. Its fields have no initializers, so nothing
// resets what func_70088_a set. setAttackTarget posts LivingSetAttackTargetEvent.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;

public abstract class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg;
    public final GoalSelector field_70715_bh;
    protected int field_70728_aV;
    protected PathNavigator navigator;
    private EntitySenses senses;
    private LivingEntity attackTarget;
    private boolean persistent;

    protected MobEntity(EntityType<? extends MobEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70714_bg = new GoalSelector();
        this.field_70715_bh = new GoalSelector();
        this.navigator = this.createNavigator(worldIn);
        this.senses = new EntitySenses(this);
        if (worldIn != null && !worldIn.field_72995_K) {
            this.func_184651_r();
        }
    }

    /** registerGoals */
    protected void func_184651_r() {
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        getAttributeMap().register(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    protected PathNavigator createNavigator(World worldIn) {
        return new GroundPathNavigator(this, worldIn);
    }

    public PathNavigator func_70661_as() {
        return navigator;
    }

    public EntitySenses func_70635_at() {
        return senses;
    }

    @Nullable
    public LivingEntity func_70638_az() {
        return attackTarget;
    }

    /** setAttackTarget: sets the field, then posts LivingSetAttackTargetEvent */
    public void func_70624_b(@Nullable LivingEntity target) {
        this.attackTarget = target;
        MinecraftForge.EVENT_BUS.post(new LivingSetAttackTargetEvent(this, target));
    }

    /** enablePersistence */
    public void func_110163_bv() {
        this.persistent = true;
    }

    /** isNoDespawnRequired */
    public boolean func_104002_bU() {
        return persistent;
    }

    /** canDespawn */
    public boolean func_213397_c(double distanceToClosestPlayer) {
        return true;
    }

    /** checkDespawn: far (over 128) from the closest player and not persistent */
    protected void func_70623_bb() {
        if (func_104002_bU()) {
            this.field_70708_bq = 0;
            return;
        }
        PlayerEntity player = field_70170_p.closestPlayer(EntityPredicate.DEFAULT, null, field_70165_t, field_70163_u, field_70161_v);
        if (player != null) {
            double d = player.func_70068_e(this);
            // Unlike the game, an idle mob between 32 and 128 blocks away never despawns at
            // random, and field_70708_bq is not reset near a player.
            if (d > 16384.0D && func_213397_c(d)) {
                func_70106_y();
            }
        }
    }

    /** Despawn check, senses, target goals, goals, navigation, func_70619_bc */
    @Override
    protected void tickAi() {
        ++field_70708_bq;
        func_70623_bb();
        senses.clear();
        field_70715_bh.tickGoals();
        field_70714_bg.tickGoals();
        navigator.tick();
        // The game also ticks the move, look and jump controllers after this, and there are none
        // here.
        func_70619_bc();
    }

    /** updateAITasks */
    protected void func_70619_bc() {
    }

    /** Hits with the attack damage attribute */
    public boolean meleeAttack(Entity entityIn) {
        // Unlike the game, no enchantment bonus, attack knockback or fire aspect is applied.
        float damage = (float) func_110148_a(SharedMonsterAttributes.ATTACK_DAMAGE).func_111126_e();
        boolean hit = entityIn.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hit) {
            func_174815_a(this, entityIn);
        }
        return hit;
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74757_a("PersistenceRequired", persistent);
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.persistent = compound.func_74767_n("PersistenceRequired");
    }
}
