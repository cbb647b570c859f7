// Stand-in for Minecraft 1.14.4 (not the game): a task a mob's goal selector runs.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

    /** shouldExecute */
    public abstract boolean func_75250_a();

    /** shouldContinueExecuting */
    public boolean func_75253_b() {
        return func_75250_a();
    }

    /** startExecuting */
    public void func_75249_e() {
    }

    /** resetTask */
    public void func_75251_c() {
    }

    public void tick() {
    }

    /** setMutexFlags */
    public void func_220684_a(EnumSet<Goal.Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Goal.Flag> getFlags() {
        return flags;
    }

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
