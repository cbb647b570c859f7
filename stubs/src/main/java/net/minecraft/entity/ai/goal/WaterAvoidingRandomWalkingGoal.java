// Stand-in for Minecraft 1.14.4 (not the game): now and then the idle mob walks to a random spot nearby.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;

public class WaterAvoidingRandomWalkingGoal extends Goal {
    protected final CreatureEntity creature;
    protected final double speed;

    public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speedIn) {
        this.creature = creature;
        this.speed = speedIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {
        return creature.func_70681_au().nextInt(120) == 0;
    }

    @Override
    public boolean func_75253_b() {
        return !creature.func_70661_as().isIdle();
    }

    @Override
    public void func_75249_e() {
        // The game picks a land spot that avoids water; this offsets x and z by up to 10 without
        // checks.
        creature.func_70661_as().moveTo(creature.field_70165_t + creature.func_70681_au().nextInt(21) - 10,
            creature.field_70163_u, creature.field_70161_v + creature.func_70681_au().nextInt(21) - 10, speed);
    }

    @Override
    public void func_75251_c() {
        creature.func_70661_as().stop();
    }
}
