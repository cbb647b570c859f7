/*
 * Target task for a mob tied to an owner entity. While the owner is present and func_70089_S is
 * true, it adopts the owner's func_70638_az; otherwise it falls back to the nearest-entity search
 * inherited from its parent, using its own selector. func_75250_a decides which branch applies,
 * and func_75249_e repeats the same test when passing the target on.
 */
package com.teldebex.vsmobs.ai.target;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EntitySelectors;

public class VSMOwnerTarget<T extends EntityLivingBase> extends VSMEntityAINearestAttackableTarget
{    
	protected EntityLiving myOwner;
    protected Class<? extends EntityLiving> myOwnerClass;
    /**
     * Hides the parent's selector; only this class's func_75250_a uses it.
     */
    protected final Predicate<? super T> targetEntitySelector;
    
    public VSMOwnerTarget(EntityLiving living, boolean checkSight, EntityLiving owner)
    {
        this(living, 10, checkSight, false, false, owner);
    }

    public VSMOwnerTarget(EntityLiving living, int chance, boolean checkSight, boolean onlyNearby, boolean includeInvincibles, EntityLiving owner)
    {
    	super(living, chance, checkSight, onlyNearby, includeInvincibles);
        myOwner = owner;
        // owner must be non-null here, because getClass is called on it.
        this.myOwnerClass = owner.getClass();
        this.targetEntitySelector = new Predicate<Entity>(){
            public boolean apply(@Nullable Entity entity)
            {
            	// Unlike the parent's selector, any EntityLiving passes this first test, and the
            	// player-state checks apply only to players; null fails both instanceof tests.
            	if ((entity instanceof EntityLiving) || ((entity instanceof EntityPlayer) && ((EntityPlayer)entity).func_184812_l_() == false && ((EntityPlayer)entity).func_175149_v() == false))
            	{	
                    if (!EntitySelectors.field_180132_d.apply(entity))
                    {
                      return false;
                    }
           			return VSMOwnerTarget.this.isSuitableTarget(VSMOwnerTarget.this.taskOwner, (EntityLivingBase)entity, IncludeInvincibles, shouldCheckSight);
            	}
     			return false;
            }
        };
    }

    public boolean func_75250_a()
    {
    	if (myOwner != null && myOwner.func_70089_S())
    	{	
        	EntityLivingBase target = myOwner.func_70638_az();
        	// The suitability check runs from the owner's side with no sight or invincible checks,
        	// while the home and reach checks still use taskOwner. This branch skips the random
        	// roll.
        	boolean decision = (target != null && target != taskOwner && this.isSuitableTarget(this.myOwner, target, false, false));
        	return decision;
    	}
        else if (this.targetChance > 0 && this.taskOwner.func_70681_au().nextInt(this.targetChance) != 0)
        {
            return false;
        }
        else
        {
            double distance = this.getTargetDistance();
            List<Entity> list = this.taskOwner.field_70170_p.func_175674_a(this.taskOwner, this.taskOwner.func_174813_aQ().func_72314_b(distance, distance, distance), (Predicate) this.targetEntitySelector);
            if (list.isEmpty())
            {
                return false;
            }
            else
            {
                Collections.sort(list, this.sorter);
                this.targetEntity = (EntityLivingBase) list.get(0);
                return true;
            }
        }
    }

    public void func_75249_e()
    {
        // super passes targetEntity first, and the calls below then replace it, since the owner
        // branch of func_75250_a leaves targetEntity untouched.
        super.func_75249_e();
    	if (myOwner != null && myOwner.func_70089_S())
    	{	
    		this.taskOwner.func_70624_b(myOwner.func_70638_az());
    	}
        else
            this.taskOwner.func_70624_b(this.taskOwner.func_70638_az());
    }
}
