// Stand-in for Minecraft 1.14.4 (not the game): the giant, a big zombie without goals of its own.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class GiantEntity extends MonsterEntity {
    public GiantEntity(EntityType<? extends GiantEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
        this.func_110148_a(SharedMonsterAttributes.ATTACK_DAMAGE).func_111128_a(50.0D);
    }
}
