// Stand-in for Minecraft 1.14.4 (not the game): walks to the attack target and hits it when in reach.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity attacker;
    protected int cooldown;
    private final double speed;
    private final boolean followUnseen;

    public MeleeAttackGoal(CreatureEntity creature, double speedIn, boolean useLongMemory) {
        this.attacker = creature;
        this.speed = speedIn;
        this.followUnseen = useLongMemory;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        // Any living target starts this; the game also needs a path to it or the target already
        // within reach.
        LivingEntity target = attacker.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = attacker.func_70638_az();
        // Unlike the game, creative or spectator players and targets outside the home area don't
        // end this.
        return target != null && target.func_70089_S() && (followUnseen || !attacker.func_70661_as().isIdle());
    }

    @Override
    public void func_75249_e() {
        attacker.func_70661_as().moveToEntity(attacker.func_70638_az(), speed);
        this.cooldown = 0;
    }

    @Override
    public void func_75251_c() {
        attacker.func_70661_as().stop();
    }

    @Override
    public void tick() {
        LivingEntity target = attacker.func_70638_az();
        attacker.func_70661_as().moveToEntity(target, speed);
        this.cooldown = Math.max(cooldown - 1, 0);
        tryAttack(target, attacker.func_70068_e(target));
    }

    protected void tryAttack(LivingEntity enemy, double distToEnemySqr) {
        if (distToEnemySqr <= reachSq(enemy) && cooldown <= 0) {
            this.cooldown = 20;
            attacker.meleeAttack(enemy);
        }
    }

    protected double reachSq(LivingEntity attackTarget) {
        return attacker.func_213311_cf() * 2.0F * attacker.func_213311_cf() * 2.0F + attackTarget.func_213311_cf();
    }
}
