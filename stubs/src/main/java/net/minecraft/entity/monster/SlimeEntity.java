// Stand-in for Minecraft 1.14.4 (not the game): the slime; its size sets its box, health, speed and attack.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public class SlimeEntity extends MobEntity implements IMob {
    private static final DataParameter<Integer> SLIME_SIZE = EntityDataManager.func_187226_a(SlimeEntity.class, DataSerializers.field_187192_b);

    public SlimeEntity(EntityType<? extends SlimeEntity> type, World worldIn) {
        super(type, worldIn);
        setSlimeSize(1, true);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(SLIME_SIZE, 1);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        getAttributeMap().register(SharedMonsterAttributes.ATTACK_DAMAGE);
    }

    protected void setSlimeSize(int size, boolean resetHealth) {
        this.field_70180_af.func_187227_b(SLIME_SIZE, size);
        recalculateSize();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(size * size);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2F + 0.1F * size);
        this.func_110148_a(SharedMonsterAttributes.ATTACK_DAMAGE).func_111128_a(size);
        if (resetHealth) {
            this.func_70606_j(this.func_110138_aP());
        }
    }

    /** getSlimeSize */
    public int func_70809_q() {
        return this.field_70180_af.func_187225_a(SLIME_SIZE);
    }

    @Override
    public EntitySize func_213305_a(Pose pose) {
        return super.func_213305_a(pose).scaled(0.255F * func_70809_q());
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("Size", func_70809_q() - 1);
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        // A negative stored Size is used as it stands here, giving a size of zero or less, while
        // Minecraft clamps it to 0 first so the slime is at least size 1.
        setSlimeSize(compound.func_74762_e("Size") + 1, false);
        super.func_70037_a(compound);
    }
}
