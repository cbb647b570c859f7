// Stand-in for Minecraft 1.14.4 (not the game): targets the nearest entity of a class that may be targeted.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int chance;
    protected LivingEntity nearest;
    protected EntityPredicate targetConditions;

    public NearestAttackableTargetGoal(MobEntity goalOwnerIn, Class<T> targetClassIn, boolean checkSight) {
        this(goalOwnerIn, targetClassIn, checkSight, false);
    }

    public NearestAttackableTargetGoal(MobEntity goalOwnerIn, Class<T> targetClassIn, boolean checkSight, boolean nearbyOnlyIn) {
        this(goalOwnerIn, targetClassIn, 10, checkSight, nearbyOnlyIn, null);
    }

    public NearestAttackableTargetGoal(MobEntity goalOwnerIn, Class<T> targetClassIn, int targetChanceIn, boolean checkSight,
            boolean nearbyOnlyIn, @Nullable Predicate<LivingEntity> targetPredicate) {
        super(goalOwnerIn, checkSight, nearbyOnlyIn);
        this.targetType = targetClassIn;
        this.chance = targetChanceIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
        this.targetConditions = new EntityPredicate().func_221013_a(this.followRange()).func_221012_a(targetPredicate);
    }

    @Override
    public boolean func_75250_a() {
        if (chance > 0 && host.func_70681_au().nextInt(chance) != 0) {
            return false;
        }
        findNearest();
        return nearest != null;
    }

    protected AxisAlignedBB searchBox(double targetDistance) {
        return host.func_174813_aQ().func_72314_b(targetDistance, 4.0D, targetDistance);
    }

    protected void findNearest() {
        // For player targets the game uses its closest-player lookup; here every class takes this
        // box search.
        this.nearest = host.field_70170_p.func_225318_b(targetType, targetConditions, host, host.field_70165_t,
            host.field_70163_u + host.func_70047_e(), host.field_70161_v, searchBox(followRange()));
    }

    @Override
    public void func_75249_e() {
        host.func_70624_b(nearest);
        super.func_75249_e();
    }
}
