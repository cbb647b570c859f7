// Stand-in for Minecraft 1.14.4 (not the game): now and then the mob watches the closest entity of a class.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.MathHelper;

public class LookAtGoal extends Goal {
    protected final MobEntity mob;
    protected Entity lookTarget;
    protected final float maxDistance;
    private int lookTicks;
    protected final float chance;
    protected final Class<? extends LivingEntity> watchedType;

    public LookAtGoal(MobEntity entityIn, Class<? extends LivingEntity> watchTargetClass, float maxDistance) {
        this(entityIn, watchTargetClass, maxDistance, 0.02F);
    }

    public LookAtGoal(MobEntity entityIn, Class<? extends LivingEntity> watchTargetClass, float maxDistance, float chanceIn) {
        this.mob = entityIn;
        this.watchedType = watchTargetClass;
        this.maxDistance = maxDistance;
        this.chance = chanceIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        if (mob.func_70681_au().nextFloat() >= chance) {
            return false;
        }
        // The game also reads the attack target first but then overwrites it with the
        // nearest-entity search; here the attack target stays.
        this.lookTarget = mob.func_70638_az() != null ? mob.func_70638_az()
            : mob.field_70170_p.func_225318_b(watchedType, new EntityPredicate().func_221013_a(maxDistance).func_221014_c().func_221010_e().skipAttackChecks(),
                mob, mob.field_70165_t, mob.field_70163_u + mob.func_70047_e(), mob.field_70161_v,
                mob.func_174813_aQ().func_72314_b(maxDistance, 3.0D, maxDistance));
        return lookTarget != null;
    }

    @Override
    public boolean func_75253_b() {
        return lookTarget.func_70089_S() && mob.func_70068_e(lookTarget) <= maxDistance * maxDistance && lookTicks > 0;
    }

    @Override
    public void func_75249_e() {
        this.lookTicks = 40 + mob.func_70681_au().nextInt(40);
    }

    @Override
    public void func_75251_c() {
        this.lookTarget = null;
    }

    @Override
    public void tick() {
        // The game turns the head gradually through the look controller; here the yaw is set
        // outright.
        mob.headYaw = (float) (MathHelper.func_181159_b(lookTarget.field_70161_v - mob.field_70161_v,
            lookTarget.field_70165_t - mob.field_70165_t) * (180D / Math.PI)) - 90.0F;
        --lookTicks;
    }
}
