// Stand-in for Minecraft 1.14.4 (not the game): the illusioner, a plain hostile mob (its spells and bow are
// not rebuilt).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class IllusionerEntity extends MonsterEntity {
    public IllusionerEntity(EntityType<? extends IllusionerEntity> type, World worldIn) {
        super(type, worldIn);
    }
}
