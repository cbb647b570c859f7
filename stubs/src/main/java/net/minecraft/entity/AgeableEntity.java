// Stand-in for Minecraft 1.14.4 (not the game): a creature with a child age.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class AgeableEntity extends CreatureEntity {
    protected int field_175504_a;

    protected AgeableEntity(EntityType<? extends AgeableEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public boolean func_70631_g_() {
        return field_175504_a < 0;
    }
}
