// Stand-in for Minecraft 1.14.4 (not the game): a kind of zombie.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ZombiePigmanEntity extends ZombieEntity {
    public ZombiePigmanEntity(EntityType<? extends ZombiePigmanEntity> type, World worldIn) {
        super(type, worldIn);
    }
}
