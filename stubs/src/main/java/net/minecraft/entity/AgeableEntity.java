// Stand-in for Minecraft 1.14.4 (not the game): a creature with a child age.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class AgeableEntity extends CreatureEntity {
    protected int growingAge;

    protected AgeableEntity(EntityType<? extends AgeableEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public boolean isBaby() {
        return growingAge < 0;
    }
}
