// Stand-in for Minecraft 1.14.4 (not the game): targets the entity that last hurt the mob.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class HurtByTargetGoal extends TargetGoal {
    private static final EntityPredicate ATTACKER_CHECK = new EntityPredicate().func_221011_b();
    private boolean callsForHelp;
    private int lastRevengeTime;
    private final Class<?>[] ignoredAttackerTypes;
    private Class<?>[] helperExclusions;

    public HurtByTargetGoal(CreatureEntity creatureIn, Class<?>... ignoredAttackerTypes) {
        super(creatureIn, true);
        this.ignoredAttackerTypes = ignoredAttackerTypes;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity attacker = host.func_70643_av();
        if (host.func_142015_aE() == lastRevengeTime || attacker == null) {
            return false;
        }
        for (Class<?> c : ignoredAttackerTypes) {
            if (c.isAssignableFrom(attacker.getClass())) {
                return false;
            }
        }
        return isSuitable(attacker, ATTACKER_CHECK);
    }

    /** setCallsForHelp: nearby mobs of the owner's class join in, except those of the given classes */
    public HurtByTargetGoal func_220794_a(Class<?>... reinforcementTypes) {
        this.callsForHelp = true;
        this.helperExclusions = reinforcementTypes;
        return this;
    }

    @Override
    public void func_75249_e() {
        host.func_70624_b(host.func_70643_av());
        this.currentTarget = host.func_70638_az();
        this.lastRevengeTime = host.func_142015_aE();
        this.memoryTicks = 300;
        if (callsForHelp) {
            callHelpers();
        }
        super.func_75249_e();
    }

    protected void callHelpers() {
        double d = followRange();
        AxisAlignedBB box = new AxisAlignedBB(host.field_70165_t, host.field_70163_u, host.field_70161_v,
            host.field_70165_t + 1.0D, host.field_70163_u + 1.0D, host.field_70161_v + 1.0D).func_72314_b(d, 10.0D, d);
        for (MobEntity mob : host.field_70170_p.func_217357_a(host.getClass(), box)) {
            boolean excluded = false;
            for (Class<?> c : helperExclusions) {
                excluded |= mob.getClass() == c;
            }
            // Unlike the game, which for a tamed host calls only helpers with the same owner,
            // owners are not compared here.
            if (mob != host && mob.func_70638_az() == null && !mob.func_184191_r(host.func_70643_av()) && !excluded) {
                mob.func_70624_b(host.func_70643_av());
            }
        }
    }
}
