// Stand-in for Minecraft 1.14.4 (not the game): the magma cube, a slime of the Nether.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class MagmaCubeEntity extends SlimeEntity {
    public MagmaCubeEntity(EntityType<? extends MagmaCubeEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void setSlimeSize(int size, boolean resetHealth) {
        super.setSlimeSize(size, resetHealth);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(size * 3);
    }
}
