/*
 * Reacts when the value from the owner's func_142015_aE changes while func_70638_az yields a
 * suitable entity: that entity becomes the task's target and, when entityCallsForHelp is set, is
 * handed to nearby mobs of the same class. func_75250_a compares the timer against
 * revengeTimerOld, and func_75249_e records the new value, so the same timer reading cannot start
 * the task twice. alertOthers then spreads the target.
 */
package com.teldebex.vsmobs.ai.target;

import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;

public class VSMEntityAIHurtByTarget extends VSMEntityAITarget
{
    public final boolean entityCallsForHelp;
    protected int revengeTimerOld;

    public VSMEntityAIHurtByTarget(EntityLiving living, boolean callsForHelp)
    {
    	// Sight checks are on and the nearby-only reachability limit is off.
    	super(living,true,false);
        this.entityCallsForHelp = callsForHelp;
        this.func_75248_a(1);
    }
    
    public boolean func_75250_a()
    {
        int revengeTimer = this.taskOwner.func_142015_aE();
        EntityLivingBase attacker = this.taskOwner.func_70638_az();
        return revengeTimer != this.revengeTimerOld && attacker != null && this.isSuitableTarget(this.taskOwner, attacker, false, false);
    }

    public void func_75249_e()
    {
        this.taskOwner.func_70624_b(this.taskOwner.func_70638_az());
        this.target = this.taskOwner.func_70638_az();
        this.revengeTimerOld = this.taskOwner.func_142015_aE();
        // Keeps the target through 300 unseen ticks, instead of the default 60, before
        // func_75253_b gives up.
        this.unseenMemoryTicks = 300;

        if (this.entityCallsForHelp && this.isSuitableTarget(this.taskOwner, this.taskOwner.func_70638_az(), false, false))
        {
            this.alertOthers();
        }

        // Called last because it only zeroes the search and unseen counters, so the steps above
        // are unaffected.
        super.func_75249_e();
    }

    protected void alertOthers()
    {
        double distance = this.getTargetDistance();
        // The box is the owner's one-block cell grown by the search distance horizontally and by
        // 10 up and down; a distance of 16 gives a box 33 by 21 by 33.
        List list = this.taskOwner.field_70170_p.func_72872_a(this.taskOwner.getClass(), (new AxisAlignedBB(this.taskOwner.field_70165_t, this.taskOwner.field_70163_u, this.taskOwner.field_70161_v, this.taskOwner.field_70165_t + 1.0D, this.taskOwner.field_70163_u + 1.0D, this.taskOwner.field_70161_v + 1.0D)).func_72314_b(distance, 10.0D, distance));

        for (Object aList : list)
        {
            EntityLiving entity = (EntityLiving)aList;

            // checkSight is true here, so only helpers that can see the attacker join in; the team
            // and sight checks use the helper, but the home and reach checks still use the owner.
            if (this.taskOwner != entity && this.isSuitableTarget(entity, this.taskOwner.func_70638_az(), false, true))
            {
                this.setEntityAttackTarget(entity, this.taskOwner.func_70638_az());
            }
        }
    }

    protected void setEntityAttackTarget(EntityLiving living, EntityLivingBase attackTarget)
    {
        living.func_70624_b(attackTarget);
    }
}
