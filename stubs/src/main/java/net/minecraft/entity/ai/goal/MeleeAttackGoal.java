// Stand-in for Minecraft 1.14.4 (not the game): walks to the attack target and hits it when in reach.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity field_75441_b;
    protected int field_75439_d;
    private final double field_75440_e;
    private final boolean field_75437_f;

    public MeleeAttackGoal(CreatureEntity creature, double speedIn, boolean useLongMemory) {
        this.field_75441_b = creature;
        this.field_75440_e = speedIn;
        this.field_75437_f = useLongMemory;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = field_75441_b.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = field_75441_b.func_70638_az();
        return target != null && target.func_70089_S() && (field_75437_f || !field_75441_b.func_70661_as().func_75500_f());
    }

    @Override
    public void func_75249_e() {
        field_75441_b.func_70661_as().func_75497_a(field_75441_b.func_70638_az(), field_75440_e);
        this.field_75439_d = 0;
    }

    @Override
    public void func_75251_c() {
        field_75441_b.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = field_75441_b.func_70638_az();
        field_75441_b.func_70661_as().func_75497_a(target, field_75440_e);
        this.field_75439_d = Math.max(field_75439_d - 1, 0);
        func_190102_a(target, field_75441_b.func_70068_e(target));
    }

    /** checkAndPerformAttack */
    protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {
        if (distToEnemySqr <= func_179512_a(enemy) && field_75439_d <= 0) {
            this.field_75439_d = 20;
            field_75441_b.func_70652_k(enemy);
        }
    }

    /** getAttackReachSqr */
    protected double func_179512_a(LivingEntity attackTarget) {
        return field_75441_b.func_213311_cf() * 2.0F * field_75441_b.func_213311_cf() * 2.0F + attackTarget.func_213311_cf();
    }
}
