// Stand-in for Minecraft 1.14.4 (not the game): a mob that flies (no gravity, no fall damage).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class FlyingEntity extends MobEntity {
    protected FlyingEntity(EntityType<? extends FlyingEntity> type, World worldIn) {
        super(type, worldIn);
        this.setNoGravity(true);
    }

    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
    }
}
