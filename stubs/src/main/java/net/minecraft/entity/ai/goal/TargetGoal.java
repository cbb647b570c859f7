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
    protected final MobEntity host;
    protected final boolean checkSight;
    private int unseenTicks;
    protected LivingEntity currentTarget;
    protected int memoryTicks = 60;

    public TargetGoal(MobEntity mobIn, boolean checkSight) {
        this(mobIn, checkSight, false);
    }

    public TargetGoal(MobEntity mobIn, boolean checkSight, boolean nearbyOnlyIn) {
        this.host = mobIn;
        // nearbyOnlyIn is dropped; the game uses it to reject targets the mob cannot easily reach
        // by path.
        this.checkSight = checkSight;
    }

    /** shouldContinueExecuting: the target lives, is no teammate, in range and seen within the memory */
    @Override
    public boolean func_75253_b() {
        LivingEntity target = host.func_70638_az();
        if (target == null) {
            target = currentTarget;
        }
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        Team team = host.func_96124_cp();
        if (team != null && target.func_96124_cp() == team) {
            return false;
        }
        double d = followRange();
        if (host.func_70068_e(target) > d * d) {
            return false;
        }
        if (checkSight) {
            if (host.func_70635_at().func_75522_a(target)) {
                this.unseenTicks = 0;
            } else if (++unseenTicks > memoryTicks) {
                return false;
            }
        }
        if (target instanceof PlayerEntity && ((PlayerEntity) target).field_71075_bZ.field_75102_a) {
            return false;
        }
        host.func_70624_b(target);
        return true;
    }

    /** The follow range */
    protected double followRange() {
        IAttributeInstance attribute = host.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return attribute == null ? 16.0D : attribute.func_111126_e();
    }

    @Override
    public void func_75249_e() {
        this.unseenTicks = 0;
    }

    @Override
    public void func_75251_c() {
        host.func_70624_b(null);
        this.currentTarget = null;
    }

    protected boolean isSuitable(@Nullable LivingEntity potentialTarget, EntityPredicate targetPredicate) {
        // The game also rejects targets outside the mob's home area; here only the predicate
        // decides.
        return potentialTarget != null && targetPredicate.func_221015_a(host, potentialTarget);
    }

}
