/*
 * Picks the nearest acceptable living entity around the owning mob. func_75250_a first passes a
 * random roll, then gathers the entities that pass targetEntitySelector inside a box grown by the
 * search distance, sorts them with Sorter and keeps the first in targetEntity. func_75249_e passes
 * that entity to func_70624_b, so it relies on func_75250_a having run first. The selector filters
 * by entity kind and player state and defers to isSuitableTarget, which adds a skull-based range
 * limit to the base class checks.
 */
package com.teldebex.vsmobs.ai.target;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.math.AxisAlignedBB;

public class VSMEntityAINearestAttackableTarget<T extends EntityLivingBase> extends VSMEntityAITarget
{
    protected final Class<T> targetClass;
    protected final int targetChance;
    protected final VSMEntityAINearestAttackableTarget.Sorter sorter;
    protected final Predicate<? super T> targetEntitySelector;
    protected T targetEntity;
    protected boolean IncludeInvincibles;

    public VSMEntityAINearestAttackableTarget(EntityLiving living, boolean checkSight)
    {
        // Defaults to no invincible targets and no reachability limit.
        this(living, checkSight, false, false);
    }

    public VSMEntityAINearestAttackableTarget(EntityLiving living, boolean checkSight, boolean onlyNearby, boolean includeInvincibles)
    {
        // The default chance of 10 means the search runs on about one call in ten.
        this(living, 10, checkSight, onlyNearby, includeInvincibles);
    }

    public VSMEntityAINearestAttackableTarget(EntityLiving living, int chance, boolean checkSight, boolean onlyNearby, boolean includeInvincibles)
    {
    	super(living,checkSight,onlyNearby);
        // Fixed to EntityLivingBase, whatever T is.
        this.targetClass = (Class<T>) EntityLivingBase.class;
        this.targetChance = chance;
        this.IncludeInvincibles = includeInvincibles;
        this.sorter = new VSMEntityAINearestAttackableTarget.Sorter(living);
        this.func_75248_a(1);
        this.targetEntitySelector = new Predicate<Entity>()
        {
            // Rejects null, anything that is neither EntityLiving nor EntityPlayer, entities
            // failing field_180132_d, and players for which func_184812_l_ or func_175149_v is
            // true, before applying isSuitableTarget with this task's flags.
            public boolean apply(@Nullable Entity entity)
            {
            	if (entity == null) 
                {
                  return false;
                } 
                else if ((!(entity instanceof EntityLiving)) && (!(entity instanceof EntityPlayer))) 
                {
                  return false;
                }
                else if (!EntitySelectors.field_180132_d.apply(entity))
                {
                  return false;
                }
                else
                {
                    if (entity instanceof EntityPlayer)
                    {
                        EntityPlayer player = (EntityPlayer)entity;
                        if (player.func_184812_l_() || player.func_175149_v())
                        {
                            return false;
                        }
                    }
                    return VSMEntityAINearestAttackableTarget.this.isSuitableTarget(VSMEntityAINearestAttackableTarget.this.taskOwner, (EntityLivingBase)entity, VSMEntityAINearestAttackableTarget.this.IncludeInvincibles, VSMEntityAINearestAttackableTarget.this.shouldCheckSight);
                }
            }
        };
    }
    
    public boolean isSuitableTarget(EntityLiving attacker, @Nullable EntityLivingBase target, boolean includeInvincibles, boolean checkSight)
    {
        if (super.isSuitableTarget(attacker,target,includeInvincibles,checkSight))
        {
            if (target instanceof EntityPlayer)
            {	
                // A player wearing the skull of the owner's own mob type is only targeted within range
                ItemStack helmetSlot = ((EntityPlayer)target).func_184582_a(EntityEquipmentSlot.HEAD);
                if (helmetSlot != null && helmetSlot.func_77973_b() == Items.field_151144_bL)
                {
                	int moboffset = helmetSlot.func_77952_i();
                	// Pairs skeleton with damage value 0, zombie with 2 and creeper with 4; any
                	// other combination falls through to the plain true below.
                	boolean skullOK = ((this.taskOwner instanceof EntitySkeleton) && (moboffset == 0));
                	skullOK = skullOK || ((this.taskOwner instanceof EntityZombie) && (moboffset == 2));
                	skullOK = skullOK || ((this.taskOwner instanceof EntityCreeper) && (moboffset == 4));
                	if (skullOK)
                	{
                        double distance = this.getTargetDistance();
                        // Squared distances avoid a square root: with a search range of 16, a
                        // matching player 15 blocks away (225 < 256) is accepted and one 17 away
                        // (289) is not.
                        if (this.taskOwner.func_70068_e(target) < distance * distance)
                        	return true;
                        else
                        	return false;
                	}
                }
            }
            return true;
        }
        return false;
    }

    public boolean func_75250_a()
    {
        // A chance of 0 or less skips the roll; otherwise nextInt(chance) must hit 0, which is 1
        // in 10 for a chance of 10.
        if (this.targetChance > 0 && this.taskOwner.func_70681_au().nextInt(this.targetChance) != 0)
        {
            return false;
        }
        else
        {
            double distance = this.getTargetDistance();
            // Unlike alertOthers in the hurt task, this box grows by the full distance on all
            // three axes.
            List<Entity> list = this.taskOwner.field_70170_p.func_175674_a(this.taskOwner, this.taskOwner.func_174813_aQ().func_72314_b(distance, distance, distance), (com.google.common.base.Predicate) this.targetEntitySelector);
            if (list.isEmpty())
            {
                return false;
            }
            else
            {
                // Sorted by ascending squared distance from the owner, so index 0 is the nearest;
                // Collections.sort is stable, so equal distances keep their list order.
                Collections.sort(list, this.sorter);
                this.targetEntity = (T) list.get(0);
                return true;
            }
        }
    }

    /**
     * Builds the same box that func_75250_a builds inline.
     */
    protected AxisAlignedBB getTargetableArea(double targetDistance)
    {
        return this.taskOwner.func_174813_aQ().func_72314_b(targetDistance, targetDistance, targetDistance);
    }

    public void func_75249_e()
    {
        // targetEntity comes from the last successful func_75250_a; super then zeroes the search
        // and unseen counters.
        this.taskOwner.func_70624_b(this.targetEntity);
        super.func_75249_e();
    }

    public static class Sorter implements Comparator<Entity>
    {
        /**
         * Distances are measured from this entity's position at compare time, not at construction.
         */
        private final Entity theEntity;

        public Sorter(Entity entity)
        {
            this.theEntity = entity;
        }

        public int compare(Entity entityFirst, Entity entitySecond)
        {
            double distanceFirst = this.theEntity.func_70068_e(entityFirst);
            double distanceSecond = this.theEntity.func_70068_e(entitySecond);
            return distanceFirst < distanceSecond ? -1 : (distanceFirst > distanceSecond ? 1 : 0);
        }
    }
}
