// Stand-in for Minecraft 1.14.4 (not the game): closes in on the attack target and shoots it at intervals.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.MathHelper;

public class RangedAttackGoal extends Goal {
    private final MobEntity mob;
    private final IRangedAttackMob shooter;
    private LivingEntity target;
    private int attackTime = -1;
    private final double speed;
    private int seeTicks;
    private final int minInterval;
    private final int maxInterval;
    private final float range;
    private final float rangeSq;

    public RangedAttackGoal(IRangedAttackMob attacker, double movespeed, int maxAttackTime, float maxAttackDistanceIn) {
        this(attacker, movespeed, maxAttackTime, maxAttackTime, maxAttackDistanceIn);
    }

    public RangedAttackGoal(IRangedAttackMob attacker, double movespeed, int minAttackTime, int maxAttackTime, float maxAttackDistanceIn) {
        if (!(attacker instanceof LivingEntity)) {
            throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        }
        this.shooter = attacker;
        this.mob = (MobEntity) attacker;
        this.speed = movespeed;
        this.minInterval = minAttackTime;
        this.maxInterval = maxAttackTime;
        this.range = maxAttackDistanceIn;
        this.rangeSq = maxAttackDistanceIn * maxAttackDistanceIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = mob.func_70638_az();
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        this.target = target;
        return true;
    }

    @Override
    public boolean func_75253_b() {
        return func_75250_a() || !mob.func_70661_as().isIdle();
    }

    @Override
    public void func_75251_c() {
        this.target = null;
        this.seeTicks = 0;
        this.attackTime = -1;
    }

    @Override
    public void tick() {
        double d = mob.distanceSqTo(target.field_70165_t, target.field_70163_u, target.field_70161_v);
        boolean seen = mob.func_70635_at().func_75522_a(target);
        this.seeTicks = seen ? seeTicks + 1 : 0;
        if (d <= rangeSq && seeTicks >= 5) {
            mob.func_70661_as().stop();
        } else {
            mob.func_70661_as().moveToEntity(target, speed);
        }
        // The game also turns the mob's head toward the target each tick; this stub skips that.
        if (--attackTime == 0) {
            if (!seen) {
                return;
            }
            float f = MathHelper.func_76133_a(d) / range;
            shooter.func_82196_d(target, MathHelper.clamp(f, 0.1F, 1.0F));
            this.attackTime = MathHelper.func_76128_c(f * (maxInterval - minInterval) + minInterval);
        } else if (attackTime < 0) {
            float f = MathHelper.func_76133_a(d) / range;
            this.attackTime = MathHelper.func_76128_c(f * (maxInterval - minInterval) + minInterval);
        }
    }
}
