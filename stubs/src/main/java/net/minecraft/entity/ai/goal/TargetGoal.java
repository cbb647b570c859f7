// Stand-in for Minecraft 1.14.4 (not the game): the base of the goals that choose a mob's attack target.
package net.minecraft.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.scoreboard.Team;

public abstract class TargetGoal extends Goal {
    protected final MobEntity field_75299_d;
    protected final boolean field_75297_f;
    private final boolean field_75303_a;
    private int field_75298_g;
    protected LivingEntity field_188509_g;
    protected int field_188510_h = 60;

    public TargetGoal(MobEntity mobIn, boolean checkSight) {
        this(mobIn, checkSight, false);
    }

    public TargetGoal(MobEntity mobIn, boolean checkSight, boolean nearbyOnlyIn) {
        this.field_75299_d = mobIn;
        this.field_75297_f = checkSight;
        this.field_75303_a = nearbyOnlyIn;
    }

    /** shouldContinueExecuting: the target lives, is no teammate, in range and seen within the memory */
    @Override
    public boolean func_75253_b() {
        LivingEntity target = field_75299_d.func_70638_az();
        if (target == null) {
            target = field_188509_g;
        }
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        Team team = field_75299_d.func_96124_cp();
        if (team != null && target.func_96124_cp() == team) {
            return false;
        }
        double d = func_111175_f();
        if (field_75299_d.func_70068_e(target) > d * d) {
            return false;
        }
        if (field_75297_f) {
            if (field_75299_d.func_70635_at().func_75522_a(target)) {
                this.field_75298_g = 0;
            } else if (++field_75298_g > field_188510_h) {
                return false;
            }
        }
        if (target instanceof PlayerEntity && ((PlayerEntity) target).field_71075_bZ.field_75102_a) {
            return false;
        }
        field_75299_d.func_70624_b(target);
        return true;
    }

    /** getTargetDistance: the follow range */
    protected double func_111175_f() {
        IAttributeInstance attribute = field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return attribute == null ? 16.0D : attribute.func_111126_e();
    }

    @Override
    public void func_75249_e() {
        this.field_75298_g = 0;
    }

    @Override
    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
        this.field_188509_g = null;
    }

    /** isSuitableTarget */
    protected boolean func_220777_a(@Nullable LivingEntity potentialTarget, EntityPredicate targetPredicate) {
        return potentialTarget != null && targetPredicate.func_221015_a(field_75299_d, potentialTarget);
    }

}
