package com.teldebex.vsmobs.ai.target;

import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.config.GeneralConfig;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.FlyingEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;

/**
 * Base for target goals. It holds the shared suitability checks, the search distance and the rules
 * for keeping a target.
 */
public abstract class VSMTargetGoal extends Goal {
    protected final MobEntity goalOwner;
    protected final EntityType<?> ownerType;
    protected boolean shouldCheckSight;
    protected int targetUnseenTicks;
    protected LivingEntity target;
    /**
     * Ticks a target may stay out of sight before func_75253_b gives up. Subclasses change it.
     */
    protected int unseenMemoryTicks = 60;
    /**
     * Decides which entities the goal may target: enemies of the owner, seen by it when sight is
     * checked. Subclasses may change it right after this constructor.
     */
    protected EntityPredicate targetSelector;

    /**
     * onlyNearby asked the 1.12.2 version for a path check (target reachable within 1.5 blocks);
     * every caller passes false, so no path is computed here.
     */
    public VSMTargetGoal(MobEntity mobIn, boolean checkSight, boolean onlyNearby) {
        this.goalOwner = mobIn;
        this.ownerType = mobIn.func_200600_R();
        this.shouldCheckSight = checkSight;
        this.targetSelector = new EntityPredicate().func_221012_a(target -> VSMTeamManager.isEnemyTarget(this.goalOwner, target));
        if (!checkSight) {
            // As in the game, this turns the selector's sight check off.
            this.targetSelector.func_221011_b();
        }
    }

    /**
     * Falls back to the stored target when func_70638_az returns null. Continues only while that
     * entity is an enemy per VSMTeamManager, inside the target distance, not unseen too long when
     * sight is checked, and not a player with field_75102_a set. On success the target is
     * reapplied.
     */
    @Override
    public boolean func_75253_b() {
        LivingEntity entity = this.goalOwner.func_70638_az();

        if (entity == null) {
            entity = this.target;
        }

        if (!VSMTeamManager.isEnemyTarget(this.goalOwner, entity)) {
            return false;
        }

        double distance = this.getTargetDistance();

        if (this.goalOwner.func_70068_e(entity) > distance * distance) {
            return false;
        }

        if (this.shouldCheckSight) {
            if (this.goalOwner.func_70635_at().func_75522_a(entity)) {
                this.targetUnseenTicks = 0;
            } else if (++this.targetUnseenTicks > this.unseenMemoryTicks) {
                return false;
            }
        }

        if ((entity instanceof PlayerEntity) && ((PlayerEntity) entity).field_71075_bZ.field_75102_a) {
            return false;
        } else {
            this.goalOwner.func_70624_b(entity);
            return true;
        }
    }

    /**
     * The follow range attribute, set to GeneralConfig.SearchRange() first.
     */
    protected double getTargetDistance() {
        IAttributeInstance attribute = this.goalOwner.func_110148_a(SharedMonsterAttributes.field_111265_b);
        if (attribute != null) {
            attribute.func_111128_a(GeneralConfig.SearchRange());
        }
        double targetDistance = attribute == null ? 32.0D : attribute.func_111126_e();
        // Flying mobs and bosses search four times as far
        boolean ignoresAccuracy = (this.goalOwner instanceof FlyingEntity) || !this.goalOwner.func_184222_aU();
        if (ignoresAccuracy)
            targetDistance *= 4.0;
        return targetDistance;
    }

    @Override
    public void func_75249_e() {
        // Resets so unseen ticks count from zero.
        this.targetUnseenTicks = 0;
    }

    /**
     * Clears both targets, so that func_75253_b cannot fall back to a stale one.
     */
    @Override
    public void func_75251_c() {
        this.goalOwner.func_70624_b(null);
        this.target = null;
    }

    /**
     * As the 1.12.2 check without sight: not an invulnerable player, then alive and an enemy of the
     * owner per VSMTeamManager. Sight is left to the nearest-target search's selector.
     */
    public boolean isSuitableTarget(@Nullable LivingEntity target) {
        if ((target instanceof PlayerEntity) && ((PlayerEntity) target).field_71075_bZ.field_75102_a) {
            return false;
        }
        return VSMTeamManager.isEnemyTarget(this.goalOwner, target);
    }

    /**
     * Returns this so calls can be chained.
     */
    public VSMTargetGoal setUnseenMemoryTicks(int ticks) {
        this.unseenMemoryTicks = ticks;
        return this;
    }
}
