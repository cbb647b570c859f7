// Stand-in for Minecraft 1.14.4 (not the game): a task a mob's goal selector runs.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Goal.Flag> field_220686_a = EnumSet.noneOf(Goal.Flag.class);

    /** shouldExecute */
    public abstract boolean func_75250_a();

    /** shouldContinueExecuting */
    public boolean func_75253_b() {
        return func_75250_a();
    }

    /** isPreemptible */
    public boolean func_220685_C_() {
        return true;
    }

    /** startExecuting */
    public void func_75249_e() {
    }

    /** resetTask */
    public void func_75251_c() {
    }

    /** tick */
    public void func_75246_d() {
    }

    /** setMutexFlags */
    public void func_220684_a(EnumSet<Goal.Flag> flags) {
        field_220686_a.clear();
        field_220686_a.addAll(flags);
    }

    /** getMutexFlags */
    public EnumSet<Goal.Flag> func_220685_i() {
        return field_220686_a;
    }

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
