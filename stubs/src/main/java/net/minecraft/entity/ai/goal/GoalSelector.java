// Stand-in for Minecraft 1.14.4 (not the game): runs a mob's goals by priority and mutex flags. The
// first declared Set field is the set of prioritized goals.
package net.minecraft.entity.ai.goal;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class GoalSelector {
    private final Set<PrioritizedGoal> field_220892_d = new LinkedHashSet<>();
    private final Map<Goal.Flag, PrioritizedGoal> field_220891_c = new EnumMap<>(Goal.Flag.class);
    private final EnumSet<Goal.Flag> field_220893_e = EnumSet.noneOf(Goal.Flag.class);
    private static final PrioritizedGoal field_220890_b = new PrioritizedGoal(Integer.MAX_VALUE, new Goal() {
        @Override
        public boolean func_75250_a() {
            return false;
        }
    }) {
        @Override
        public boolean func_220773_g() {
            return false;
        }
    };

    /** addGoal */
    public void func_75776_a(int priority, Goal task) {
        field_220892_d.add(new PrioritizedGoal(priority, task));
    }

    /** removeGoal: stops and drops the entries whose inner goal is the task */
    public void func_85156_a(Goal task) {
        field_220892_d.stream().filter(g -> g.func_220772_j() == task).filter(PrioritizedGoal::func_220773_g).forEach(PrioritizedGoal::func_75251_c);
        field_220892_d.removeIf(g -> g.func_220772_j() == task);
    }

    /** tick: stops goals that should not continue, starts those that should and may, ticks the running */
    public void func_75774_a() {
        field_220892_d.stream().filter(PrioritizedGoal::func_220773_g)
            .filter(g -> g.func_220685_i().stream().anyMatch(field_220893_e::contains) || !g.func_75253_b())
            .forEach(Goal::func_75251_c);
        for (Iterator<Map.Entry<Goal.Flag, PrioritizedGoal>> it = field_220891_c.entrySet().iterator(); it.hasNext(); ) {
            if (!it.next().getValue().func_220773_g()) {
                it.remove();
            }
        }
        for (PrioritizedGoal goal : field_220892_d.toArray(new PrioritizedGoal[0])) {
            if (goal.func_220773_g() || goal.func_220685_i().stream().anyMatch(field_220893_e::contains)
                    || !goal.func_220685_i().stream().allMatch(f -> field_220891_c.getOrDefault(f, field_220890_b).func_220771_a(goal))
                    || !goal.func_75250_a()) {
                continue;
            }
            for (Goal.Flag flag : goal.func_220685_i()) {
                field_220891_c.getOrDefault(flag, field_220890_b).func_75251_c();
                field_220891_c.put(flag, goal);
            }
            goal.func_75249_e();
        }
        field_220892_d.stream().filter(PrioritizedGoal::func_220773_g).forEach(PrioritizedGoal::func_75246_d);
    }

    /** getRunningGoals */
    public Stream<PrioritizedGoal> func_220888_c() {
        return field_220892_d.stream().filter(PrioritizedGoal::func_220773_g);
    }

}
