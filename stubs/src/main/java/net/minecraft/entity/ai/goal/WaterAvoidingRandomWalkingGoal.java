// Stand-in for Minecraft 1.14.4 (not the game): now and then the idle mob walks to a random spot nearby.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;

public class WaterAvoidingRandomWalkingGoal extends Goal {
    protected final CreatureEntity field_75457_a;
    protected final double field_75455_e;

    public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speedIn) {
        this.field_75457_a = creature;
        this.field_75455_e = speedIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {
        return field_75457_a.func_70681_au().nextInt(120) == 0;
    }

    @Override
    public boolean func_75253_b() {
        return !field_75457_a.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        field_75457_a.func_70661_as().func_75492_a(field_75457_a.field_70165_t + field_75457_a.func_70681_au().nextInt(21) - 10,
            field_75457_a.field_70163_u, field_75457_a.field_70161_v + field_75457_a.func_70681_au().nextInt(21) - 10, field_75455_e);
    }

    @Override
    public void func_75251_c() {
        field_75457_a.func_70661_as().func_75499_g();
    }
}
