/*
 * Makes a mob share another mob's target. While the given owner is non-null and func_70089_S
 * holds, the owner's func_70638_az result becomes this mob's target. Otherwise the superclass
 * nearest-target search is used. The constructor narrows targetSelector so it only accepts mobs,
 * and players for whom func_184812_l_ and func_175149_v are false, that
 * VSMTeamManager.isEnemyTarget accepts against the owner.
 */
package com.teldebex.vsmobs.ai.target;

import com.teldebex.vsmobs.ai.team.VSMTeamManager;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;

public class VSMOwnerTargetGoal<T extends LivingEntity> extends VSMNearestAttackableTargetGoal {

    protected final MobEntity myOwner;
    protected final EntityType<?> myOwnerType;

    public VSMOwnerTargetGoal(MobEntity mobIn, boolean checkSight, MobEntity owner) {
        this(mobIn, 10, checkSight, false, false, owner);
    }

    public VSMOwnerTargetGoal(MobEntity living, int chance, boolean checkSight, boolean onlyNearby, boolean includeInvincibles, MobEntity owner) {
        super(living, chance, checkSight, onlyNearby, includeInvincibles);
        this.myOwner = owner;
        // The owner must be non-null here, because its type is read at construction.
        this.myOwnerType = myOwner.func_200600_R();
        this.targetSelector.func_221014_c().func_221010_e().func_221012_a(new Predicate<LivingEntity>() {
            @Override
            public boolean test(@Nullable LivingEntity target) {
                return target != null && (target instanceof MobEntity || target instanceof PlayerEntity && !((PlayerEntity)target).func_184812_l_() && !((PlayerEntity)target).func_175149_v()) && VSMTeamManager.isEnemyTarget(myOwner, target);
            }
        });
    }

    @Override
    public boolean func_75250_a() {
        if (myOwner != null && myOwner.func_70089_S()) {
            LivingEntity livingentity = myOwner.func_70638_az();
            // Excluding goalOwner keeps the mob from taking itself as a target when the owner is
            // aimed at it.
            return livingentity != null && livingentity != goalOwner && isSuitableTarget(livingentity);
        } else {
            return super.func_75250_a();
        }
    }

    @Override
    public void func_75249_e() {
        // The superclass sets nearestTarget first, which may be null when this goal started
        // through the owner branch. The lines below then replace it.
        super.func_75249_e();
        if (this.myOwner != null && this.myOwner.func_70089_S()) {
            this.goalOwner.func_70624_b(myOwner.func_70638_az());
        } else {
            // Sets the target the superclass call just applied a second time.
            this.goalOwner.func_70624_b(goalOwner.func_70638_az());
        }
    }
}
