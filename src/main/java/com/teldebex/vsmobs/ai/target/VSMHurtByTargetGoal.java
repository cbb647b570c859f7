/*
 * Targets whatever func_70643_av returns once func_142015_aE reports a value different from the
 * one stored when the goal last started. It can also pass that target on to nearby mobs of the
 * same type. func_75250_a checks for the changed value and a suitable entity. func_75249_e then
 * gives the entity to the owner, records the value and optionally calls alertOthers before the
 * superclass start runs.
 */
package com.teldebex.vsmobs.ai.target;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.AxisAlignedBB;

/** Targets the entity that last hurt the owner and can alert nearby mobs of the same type */
public class VSMHurtByTargetGoal extends VSMTargetGoal {

    private boolean entityCallsForHelp;
    /**
     * Holds the func_142015_aE value from the last start; func_75250_a stays false until that
     * value changes, so one hurt is acted on once.
     */
    protected int revengeTimerOld;
    protected final int alertChance = 10;

    public VSMHurtByTargetGoal(MobEntity mobIn) {
        super(mobIn, true, false);
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean func_75250_a() {
        int i = this.goalOwner.func_142015_aE();
        LivingEntity livingentity = this.goalOwner.func_70643_av();
        return i != this.revengeTimerOld && livingentity != null && this.isSuitableTarget(livingentity);
    }

    public VSMHurtByTargetGoal setCallsForHelp() {
        this.entityCallsForHelp = true;
        return this;
    }

    @Override
    public void func_75249_e() {
        LivingEntity target = goalOwner.func_70643_av();
        if (target != null && this.isSuitableTarget(target)) {
            goalOwner.func_70624_b(target);
            this.target = goalOwner.func_70638_az();
            this.revengeTimerOld = this.goalOwner.func_142015_aE();
            this.unseenMemoryTicks = 300;
            // Checks the entity read back from func_70638_az, not the local one, since that is
            // what this.target now holds.
            if (this.entityCallsForHelp && this.isSuitableTarget(this.target)) {
                this.alertOthers();
            }
        }
        super.func_75249_e();
    }

    protected void alertOthers() {
        double range = this.getTargetDistance();
        AxisAlignedBB radius = new AxisAlignedBB(this.goalOwner.field_70165_t, this.goalOwner.field_70163_u, this.goalOwner.field_70161_v, this.goalOwner.field_70165_t + 1.0D, this.goalOwner.field_70163_u + 1.0D, this.goalOwner.field_70161_v + 1.0D);
        // Widens the owner's one-block box by the target distance horizontally and by a fixed 10.0
        // vertically.
        radius = radius.func_72314_b(range, 10.0D, range);
        List<MobEntity> list = this.goalOwner.field_70170_p.func_225317_b(this.goalOwner.getClass(), radius);

        for (MobEntity entity : list) {
            // Each other mob of the same type gets a 1 in alertChance (1 in 10) roll, and only
            // mobs this goal would not itself target are alerted.
            if (this.goalOwner != entity && this.ownerType == entity.func_200600_R() && this.goalOwner.func_70681_au().nextInt(alertChance) == 0 && !isSuitableTarget(entity)) {
                setAttackTarget(entity, goalOwner.func_70643_av());
            }
        }
    }

    /**
     * Protected so subclasses can change how an alerted mob receives the target.
     */
    protected void setAttackTarget(MobEntity mobIn, LivingEntity targetIn) {
        mobIn.func_70624_b(targetIn);
    }
}
