// Stand-in for Minecraft 1.14.4 (not the game): runs a mob's goals by priority; goals sharing a flag do not
// run together, and the lower priority number wins. The first declared Set field is the set of prioritized goals.
package net.minecraft.entity.ai.goal;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

public class GoalSelector {
    private final Set<PrioritizedGoal> goals = new LinkedHashSet<>();

    /** addGoal */
    public void func_75776_a(int priority, Goal task) {
        goals.add(new PrioritizedGoal(priority, task));
    }

    /** removeGoal: stops and drops the entries whose inner goal is the task */
    public void func_85156_a(Goal task) {
        goals.stream().filter(g -> g.func_220772_j() == task).forEach(PrioritizedGoal::func_75251_c);
        goals.removeIf(g -> g.func_220772_j() == task);
    }

    /** Stops goals that should not continue, starts those that should and may, ticks the running */
    public void tickGoals() {
        goals.stream().filter(g -> g.isRunning() && !g.func_75253_b()).forEach(PrioritizedGoal::func_75251_c);
        for (PrioritizedGoal goal : goals.toArray(new PrioritizedGoal[0])) {
            if (goal.isRunning() || blockedByRunning(goal) || !goal.func_75250_a()) {
                continue;
            }
            goals.stream().filter(g -> g.isRunning() && sharesFlag(g, goal)).forEach(PrioritizedGoal::func_75251_c);
            goal.func_75249_e();
        }
        goals.stream().filter(PrioritizedGoal::isRunning).forEach(PrioritizedGoal::tick);
    }

    /** A running goal that shares a flag and has the same or a lower priority number keeps the flag. */
    private boolean blockedByRunning(PrioritizedGoal goal) {
        return goals.stream().anyMatch(g -> g.isRunning() && sharesFlag(g, goal) && g.func_220770_h() <= goal.func_220770_h());
    }

    private static boolean sharesFlag(Goal a, Goal b) {
        return !Collections.disjoint(a.getFlags(), b.getFlags());
    }

    /** getRunningGoals */
    public Stream<PrioritizedGoal> func_220888_c() {
        return goals.stream().filter(PrioritizedGoal::isRunning);
    }
}
