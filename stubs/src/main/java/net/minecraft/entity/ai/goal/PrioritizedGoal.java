// Stand-in for Minecraft 1.14.4 (not the game): a goal with its priority and running state.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public class PrioritizedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean running;

    public PrioritizedGoal(int priority, Goal inner) {
        this.priority = priority;
        this.goal = inner;
    }

    @Override
    public boolean func_75250_a() {
        return goal.func_75250_a();
    }

    @Override
    public boolean func_75253_b() {
        return goal.func_75253_b();
    }

    @Override
    public void func_75249_e() {
        if (!running) {
            running = true;
            goal.func_75249_e();
        }
    }

    @Override
    public void func_75251_c() {
        if (running) {
            running = false;
            goal.func_75251_c();
        }
    }

    @Override
    public void tick() {
        goal.tick();
    }

    @Override
    public void func_220684_a(EnumSet<Goal.Flag> flags) {
        goal.func_220684_a(flags);
    }

    @Override
    public EnumSet<Goal.Flag> getFlags() {
        return goal.getFlags();
    }

    public boolean isRunning() {
        return running;
    }

    /** getPriority */
    public int func_220770_h() {
        return priority;
    }

    /** getGoal */
    public Goal func_220772_j() {
        return goal;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && getClass() == o.getClass() && goal.equals(((PrioritizedGoal) o).goal);
    }

    @Override
    public int hashCode() {
        return goal.hashCode();
    }
}
