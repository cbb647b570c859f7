// Stand-in for Minecraft 1.14.4 (not the game): a goal with its priority and running state.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public class PrioritizedGoal extends Goal {
    private final Goal field_220773_a;
    private final int field_220774_b;
    private boolean field_220775_c;

    public PrioritizedGoal(int priority, Goal inner) {
        this.field_220774_b = priority;
        this.field_220773_a = inner;
    }

    /** isPreemptedBy: a lower priority number wins */
    public boolean func_220771_a(PrioritizedGoal other) {
        return func_220685_C_() && other.func_220770_h() < func_220770_h();
    }

    @Override
    public boolean func_75250_a() {
        return field_220773_a.func_75250_a();
    }

    @Override
    public boolean func_75253_b() {
        return field_220773_a.func_75253_b();
    }

    @Override
    public boolean func_220685_C_() {
        return field_220773_a.func_220685_C_();
    }

    @Override
    public void func_75249_e() {
        if (!field_220775_c) {
            field_220775_c = true;
            field_220773_a.func_75249_e();
        }
    }

    @Override
    public void func_75251_c() {
        if (field_220775_c) {
            field_220775_c = false;
            field_220773_a.func_75251_c();
        }
    }

    @Override
    public void func_75246_d() {
        field_220773_a.func_75246_d();
    }

    @Override
    public void func_220684_a(EnumSet<Goal.Flag> flags) {
        field_220773_a.func_220684_a(flags);
    }

    @Override
    public EnumSet<Goal.Flag> func_220685_i() {
        return field_220773_a.func_220685_i();
    }

    /** isRunning */
    public boolean func_220773_g() {
        return field_220775_c;
    }

    /** getPriority */
    public int func_220770_h() {
        return field_220774_b;
    }

    /** getGoal */
    public Goal func_220772_j() {
        return field_220773_a;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && getClass() == o.getClass() && field_220773_a.equals(((PrioritizedGoal) o).field_220773_a);
    }

    @Override
    public int hashCode() {
        return field_220773_a.hashCode();
    }
}
