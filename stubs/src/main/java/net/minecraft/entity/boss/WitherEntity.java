// Stand-in for Minecraft 1.14.4 (not the game): the wither (the stand-in keeps its health, fire immunity and
// its skull shot; its flight and head aiming are not rebuilt).
package net.minecraft.entity.boss;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.projectile.WitherSkullEntity;
import net.minecraft.world.World;

public class WitherEntity extends MonsterEntity implements IRangedAttackMob {
    public WitherEntity(EntityType<? extends WitherEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70728_aV = 50;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(300.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.6F);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4.0D);
    }

    /** attackEntityWithRangedAttack: a skull from the head toward the target */
    @Override
    public void func_82196_d(LivingEntity target, float distanceFactor) {
        double y = field_70163_u + 3.0D;
        WitherSkullEntity skull = new WitherSkullEntity(field_70170_p, this, target.field_70165_t - field_70165_t,
            target.field_70163_u + target.func_70047_e() * 0.5D - y, target.field_70161_v - field_70161_v);
        skull.field_70163_u = y;
        field_70170_p.func_217376_c(skull);
    }

    /** isNonBoss: the wither is a boss */
    @Override
    public boolean func_184222_aU() {
        return false;
    }

    @Override
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223223_b_;
    }
}
