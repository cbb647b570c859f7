// Stand-in for Minecraft 1.14.4 (not the game): now and then the mob watches the closest entity of a class.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.MathHelper;

public class LookAtGoal extends Goal {
    protected final MobEntity field_75332_b;
    protected Entity field_75334_a;
    protected final float field_75333_c;
    private int field_75330_d;
    protected final float field_75331_e;
    protected final Class<? extends LivingEntity> field_75329_f;

    public LookAtGoal(MobEntity entityIn, Class<? extends LivingEntity> watchTargetClass, float maxDistance) {
        this(entityIn, watchTargetClass, maxDistance, 0.02F);
    }

    public LookAtGoal(MobEntity entityIn, Class<? extends LivingEntity> watchTargetClass, float maxDistance, float chanceIn) {
        this.field_75332_b = entityIn;
        this.field_75329_f = watchTargetClass;
        this.field_75333_c = maxDistance;
        this.field_75331_e = chanceIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        if (field_75332_b.func_70681_au().nextFloat() >= field_75331_e) {
            return false;
        }
        this.field_75334_a = field_75332_b.func_70638_az() != null ? field_75332_b.func_70638_az()
            : field_75332_b.field_70170_p.func_225318_b(field_75329_f, new EntityPredicate().func_221013_a(field_75333_c).func_221014_c().func_221010_e().func_221008_a(),
                field_75332_b, field_75332_b.field_70165_t, field_75332_b.field_70163_u + field_75332_b.func_70047_e(), field_75332_b.field_70161_v,
                field_75332_b.func_174813_aQ().func_72314_b(field_75333_c, 3.0D, field_75333_c));
        return field_75334_a != null;
    }

    @Override
    public boolean func_75253_b() {
        return field_75334_a.func_70089_S() && field_75332_b.func_70068_e(field_75334_a) <= field_75333_c * field_75333_c && field_75330_d > 0;
    }

    @Override
    public void func_75249_e() {
        this.field_75330_d = 40 + field_75332_b.func_70681_au().nextInt(40);
    }

    @Override
    public void func_75251_c() {
        this.field_75334_a = null;
    }

    @Override
    public void func_75246_d() {
        field_75332_b.field_70759_as = (float) (MathHelper.func_181159_b(field_75334_a.field_70161_v - field_75332_b.field_70161_v,
            field_75334_a.field_70165_t - field_75332_b.field_70165_t) * (180D / Math.PI)) - 90.0F;
        --field_75330_d;
    }
}
