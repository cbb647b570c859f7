// Stand-in for Minecraft 1.14.4 (not the game): closes in on the attack target and shoots it at intervals.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.MathHelper;

public class RangedAttackGoal extends Goal {
    private final MobEntity field_75322_b;
    private final IRangedAttackMob field_82641_b;
    private LivingEntity field_75323_c;
    private int field_75320_d = -1;
    private final double field_75321_e;
    private int field_75318_f;
    private final int field_96561_g;
    private final int field_75325_h;
    private final float field_96562_i;
    private final float field_82642_h;

    public RangedAttackGoal(IRangedAttackMob attacker, double movespeed, int maxAttackTime, float maxAttackDistanceIn) {
        this(attacker, movespeed, maxAttackTime, maxAttackTime, maxAttackDistanceIn);
    }

    public RangedAttackGoal(IRangedAttackMob attacker, double movespeed, int minAttackTime, int maxAttackTime, float maxAttackDistanceIn) {
        if (!(attacker instanceof LivingEntity)) {
            throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        }
        this.field_82641_b = attacker;
        this.field_75322_b = (MobEntity) attacker;
        this.field_75321_e = movespeed;
        this.field_96561_g = minAttackTime;
        this.field_75325_h = maxAttackTime;
        this.field_96562_i = maxAttackDistanceIn;
        this.field_82642_h = maxAttackDistanceIn * maxAttackDistanceIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = field_75322_b.func_70638_az();
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        this.field_75323_c = target;
        return true;
    }

    @Override
    public boolean func_75253_b() {
        return func_75250_a() || !field_75322_b.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75251_c() {
        this.field_75323_c = null;
        this.field_75318_f = 0;
        this.field_75320_d = -1;
    }

    @Override
    public void func_75246_d() {
        double d = field_75322_b.func_70092_e(field_75323_c.field_70165_t, field_75323_c.field_70163_u, field_75323_c.field_70161_v);
        boolean seen = field_75322_b.func_70635_at().func_75522_a(field_75323_c);
        this.field_75318_f = seen ? field_75318_f + 1 : 0;
        if (d <= field_82642_h && field_75318_f >= 5) {
            field_75322_b.func_70661_as().func_75499_g();
        } else {
            field_75322_b.func_70661_as().func_75497_a(field_75323_c, field_75321_e);
        }
        if (--field_75320_d == 0) {
            if (!seen) {
                return;
            }
            float f = MathHelper.func_76133_a(d) / field_96562_i;
            field_82641_b.func_82196_d(field_75323_c, MathHelper.func_76131_a(f, 0.1F, 1.0F));
            this.field_75320_d = MathHelper.func_76128_c(f * (field_75325_h - field_96561_g) + field_96561_g);
        } else if (field_75320_d < 0) {
            float f = MathHelper.func_76133_a(d) / field_96562_i;
            this.field_75320_d = MathHelper.func_76128_c(f * (field_75325_h - field_96561_g) + field_96561_g);
        }
    }
}
