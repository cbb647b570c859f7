/*
 * Shared base for the targeting tasks: it holds the owning mob, the current target, and counters
 * for unseen ticks and reachability rechecks. func_75253_b keeps a target only while it is a
 * VSMTeamManager enemy, within getTargetDistance, seen recently enough when sight checks are on,
 * and not a player with field_75102_a set. isSuitableTarget is the entry test that subclasses call
 * and override. func_75249_e resets the counters, func_75251_c clears the target, and
 * canEasilyReach supplies a path-based answer that is cached in targetSearchStatus.
 */
package com.teldebex.vsmobs.ai.target;

import com.teldebex.vsmobs.ai.VSMTeamManager;
import com.teldebex.vsmobs.config.ConfigManager;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

public abstract class VSMEntityAITarget extends EntityAIBase
{
    protected final EntityLiving taskOwner;
    protected boolean shouldCheckSight;
    /**
     * When true, isSuitableTarget also requires a short path to the target.
     */
    protected boolean nearbyOnly;
    /**
     * 0 means not yet checked, 1 means reachable and 2 means unreachable, as set in
     * isSuitableTarget.
     */
    protected int targetSearchStatus;
    /**
     * Calls left before the reachability answer is recomputed; canEasilyReach refills it to a
     * value from 10 to 14.
     */
    protected int targetSearchDelay;
    protected int targetUnseenTicks;
    protected EntityLivingBase target;
    /**
     * Ticks a target may stay unseen before func_75253_b drops it.
     */
    protected int unseenMemoryTicks = 60;

    public VSMEntityAITarget(EntityLiving living, boolean checkSight)
    {
    	this(living, checkSight, false);
    }

    public VSMEntityAITarget(EntityLiving living, boolean checkSight, boolean onlyNearby)
    {
    	taskOwner = living;
    	shouldCheckSight = checkSight;
    	nearbyOnly = onlyNearby;
    }

    public boolean func_75253_b()
    {
        EntityLivingBase entity = this.taskOwner.func_70638_az();
        
        if (entity == null)
        {
            // Falls back to the stored target when func_70638_az returns null.
            entity = this.target;
        }

        if (!VSMTeamManager.isEnemyTarget(this.taskOwner, entity))
        {
            return false;
        }
        
        double distance = this.getTargetDistance();
        
        // Squared distance is compared with the squared range: a range of 32 gives 1024, so a
        // target 33 blocks away (1089) ends the task.
        if (this.taskOwner.func_70068_e(entity) > distance * distance)
        {
            return false;
        }
        
        if (this.shouldCheckSight)
        {
            if (this.taskOwner.func_70635_at().func_75522_a(entity))
            {
                this.targetUnseenTicks = 0;
            }
            else if (++this.targetUnseenTicks > this.unseenMemoryTicks)
            {
                return false;
            }
        }
        
        if ((entity instanceof EntityPlayer) && (((EntityPlayer)entity).field_71075_bZ.field_75102_a))
        {
            return false;
        }
        else
        {
            // Re-passes the entity on each call, so a fallback target is also handed back to
            // func_70624_b.
            this.taskOwner.func_70624_b(entity);
            return true;
        }
    }

    protected double getTargetDistance()
    {
    	IAttributeInstance attribute = this.taskOwner.func_110148_a(SharedMonsterAttributes.field_111265_b);
    	attribute.func_111128_a(ConfigManager.generalCFG.SearchRange());
        // The config value goes through func_111128_a before func_111126_e is read, and 32 is used
        // when the attribute is null. A value of 32 becomes 128 for a mob that meets the check
        // below.
        double targetDistance = attribute == null ? 32.0D : attribute.func_111126_e();
        // Flying mobs and bosses search four times as far
        boolean ignoresAccuracy = (this.taskOwner instanceof EntityFlying) || !this.taskOwner.func_184222_aU();
        if (ignoresAccuracy)
        	targetDistance *= 4.0;
        return targetDistance;
    }

    public void func_75249_e()
    {
        this.targetSearchStatus = 0;
        this.targetSearchDelay = 0;
        this.targetUnseenTicks = 0;
    }

    public void func_75251_c()
    {
        this.taskOwner.func_70624_b(null);
        this.target = null;
    }
    
    public boolean isSuitableTarget(EntityLiving attacker, @javax.annotation.Nullable EntityLivingBase target, boolean includeInvincibles, boolean checkSight)
    {
        // The checks run cheapest first, and the path query happens only for nearby-only tasks.
        if ((target instanceof EntityPlayer) && (!includeInvincibles) && (((EntityPlayer)target).field_71075_bZ.field_75102_a))
        {
        	return false;
        }
        else if (!VSMTeamManager.isEnemyTarget(attacker, target))
        {
        	return false;
        }
        else if (this.taskOwner instanceof EntityCreature && !((EntityCreature)this.taskOwner).func_180485_d(new BlockPos(target)))
        {
        	return false;
        }
        else
        {
            if (this.nearbyOnly)
            {
                // Each call uses up one unit of delay, so reachability is recomputed at most once
                // per 10 to 14 calls.
                if (--this.targetSearchDelay <= 0)
                {
                    this.targetSearchStatus = 0;
                }

                if (this.targetSearchStatus == 0)
                {
                    this.targetSearchStatus = this.canEasilyReach(target) ? 1 : 2;
                }

                if (this.targetSearchStatus == 2)
                {
                    return false;
                }
            }
            // Sight is checked from the attacker, which may differ from taskOwner.
            return !checkSight || attacker.func_70635_at().func_75522_a(target);
        }
    }
    
    public boolean canEasilyReach(EntityLivingBase target)
    {
        // Set before the path query, so the cached answer lasts 10 to 14 calls whatever the result
        // is.
        this.targetSearchDelay = 10 + this.taskOwner.func_70681_au().nextInt(5);
        Path Path = this.taskOwner.func_70661_as().func_75494_a(target);

        if (Path == null)
        {
            return false;
        }
        else
        {
            PathPoint point = Path.func_75870_c();
            if (point == null)
            {
            	return false;
            }
            int i = point.field_75839_a - MathHelper.func_76128_c(target.field_70165_t);
            int j = point.field_75837_b - MathHelper.func_76128_c(target.field_70161_v);
            // The offsets are integers, so the limit of 1.5 squared allows a diagonal step (1 + 1
            // = 2) but not two blocks in a straight line (4).
            return i * i + j * j <= 2.25D;
        }
    }
    
    public VSMEntityAITarget setUnseenMemoryTicks(int ticks)
    {
        this.unseenMemoryTicks = ticks;
        // Returns this for chaining.
        return this;
    }
}
