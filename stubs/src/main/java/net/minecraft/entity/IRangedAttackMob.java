// Stand-in for Minecraft 1.14.4 (not the game): a mob that attacks from range.
package net.minecraft.entity;

public interface IRangedAttackMob {
    /** attackEntityWithRangedAttack */
    void func_82196_d(LivingEntity target, float distanceFactor);
}
