// Stand-in for Minecraft 1.14.4 (not the game): the turtle.
package net.minecraft.entity.passive;

import java.util.function.Predicate;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class TurtleEntity extends AnimalEntity {
    /** TARGET_DRY_BABY: a baby out of water */
    public static final Predicate<LivingEntity> field_203029_bx = entity -> entity.isBaby() && !entity.isInWater();

    public TurtleEntity(EntityType<? extends TurtleEntity> type, World worldIn) {
        super(type, worldIn);
    }
}
