/*
 * Searches a box around the owner for the closest living entity that passes targetSelector and
 * makes it the owner's target. func_75250_a runs the search only when a random roll succeeds, and
 * findNearestTarget stores the result in nearestTarget. func_75249_e hands that stored entity to
 * the owner, so it depends on func_75250_a having just run.
 */
package com.teldebex.vsmobs.ai.target;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.AxisAlignedBB;

/** Randomly searches for the nearest suitable living entity around the owner and targets it */
public class VSMNearestAttackableTargetGoal<T extends LivingEntity> extends VSMTargetGoal {

    /**
     * Always LivingEntity.class whatever T is, so the type parameter does not narrow the search.
     */
    protected final Class<T> targetClass = (Class<T>) LivingEntity.class;
    protected final int targetChance;
    protected LivingEntity nearestTarget;

    public VSMNearestAttackableTargetGoal(MobEntity mobIn, boolean checkSight) {
        this(mobIn, checkSight, false, false);
    }

    public VSMNearestAttackableTargetGoal(MobEntity mobIn, boolean checkSight, boolean onlyNearby, boolean includeInvincibles) {
        // With the default chance of 10, a search runs on about one call in ten.
        this(mobIn, 10, checkSight, onlyNearby, includeInvincibles);
    }

    public VSMNearestAttackableTargetGoal(MobEntity mobIn, int chance, boolean checkSight, boolean onlyNearby, boolean includeInvincibles) {
        super(mobIn, checkSight, onlyNearby);
        this.targetChance = chance;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
        if (includeInvincibles) {
            this.targetSelector.func_221010_e();
        }
    }

    public boolean func_75250_a() {
        // A chance of 0 or less skips the roll, so the search runs on every call.
        if (this.targetChance > 0 && this.goalOwner.func_70681_au().nextInt(this.targetChance) != 0) return false;
        this.findNearestTarget();
        return nearestTarget != null;
    }

    protected AxisAlignedBB getTargetableArea(double targetDistance) {
        return this.goalOwner.func_174813_aQ().func_72314_b(targetDistance, 10.0D, targetDistance);
    }

    protected void findNearestTarget() {
        // Distance is measured from the owner's position raised by func_70047_e, within the
        // widened box.
        this.nearestTarget = this.goalOwner.field_70170_p.func_225318_b(this.targetClass, this.targetSelector, goalOwner, this.goalOwner.field_70165_t, this.goalOwner.field_70163_u + (double) this.goalOwner.func_70047_e(), this.goalOwner.field_70161_v, this.getTargetableArea(this.getTargetDistance()));
    }

    @Override
    public void func_75249_e() {
        this.goalOwner.func_70624_b(this.nearestTarget);
        super.func_75249_e();
    }
}
