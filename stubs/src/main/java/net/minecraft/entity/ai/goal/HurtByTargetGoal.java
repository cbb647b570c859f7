// Stand-in for Minecraft 1.14.4 (not the game): targets the entity that last hurt the mob.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class HurtByTargetGoal extends TargetGoal {
    private static final EntityPredicate field_220795_a = new EntityPredicate().func_221011_b();
    private boolean field_75312_a;
    private int field_142052_b;
    private final Class<?>[] field_179447_c;
    private Class<?>[] field_220797_i;

    public HurtByTargetGoal(CreatureEntity creatureIn, Class<?>... excludeReinforcementTypes) {
        super(creatureIn, true);
        this.field_179447_c = excludeReinforcementTypes;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity attacker = field_75299_d.func_70643_av();
        if (field_75299_d.func_142015_aE() == field_142052_b || attacker == null) {
            return false;
        }
        for (Class<?> c : field_179447_c) {
            if (c.isAssignableFrom(attacker.getClass())) {
                return false;
            }
        }
        return func_220777_a(attacker, field_220795_a);
    }

    /** setCallsForHelp: nearby mobs of the owner's class join in, except those of the given classes */
    public HurtByTargetGoal func_220794_a(Class<?>... reinforcementTypes) {
        this.field_75312_a = true;
        this.field_220797_i = reinforcementTypes;
        return this;
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75299_d.func_70643_av());
        this.field_188509_g = field_75299_d.func_70638_az();
        this.field_142052_b = field_75299_d.func_142015_aE();
        this.field_188510_h = 300;
        if (field_75312_a) {
            func_220793_f();
        }
        super.func_75249_e();
    }

    /** alertOthers */
    protected void func_220793_f() {
        double d = func_111175_f();
        AxisAlignedBB box = new AxisAlignedBB(field_75299_d.field_70165_t, field_75299_d.field_70163_u, field_75299_d.field_70161_v,
            field_75299_d.field_70165_t + 1.0D, field_75299_d.field_70163_u + 1.0D, field_75299_d.field_70161_v + 1.0D).func_72314_b(d, 10.0D, d);
        for (MobEntity mob : field_75299_d.field_70170_p.func_217357_a(field_75299_d.getClass(), box)) {
            boolean excluded = false;
            for (Class<?> c : field_220797_i) {
                excluded |= mob.getClass() == c;
            }
            if (mob != field_75299_d && mob.func_70638_az() == null && !mob.func_184191_r(field_75299_d.func_70643_av()) && !excluded) {
                mob.func_70624_b(field_75299_d.func_70643_av());
            }
        }
    }
}
