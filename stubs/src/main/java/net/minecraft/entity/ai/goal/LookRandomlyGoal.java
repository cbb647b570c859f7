// Stand-in for Minecraft 1.14.4 (not the game): now and then the idle mob looks around.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
    private final MobEntity mob;
    private float yaw;
    private int ticksLeft;

    public LookRandomlyGoal(MobEntity entitylivingIn) {
        this.mob = entitylivingIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        return mob.func_70681_au().nextFloat() < 0.02F;
    }

    @Override
    public boolean func_75253_b() {
        return ticksLeft >= 0;
    }

    @Override
    public void func_75249_e() {
        this.yaw = mob.func_70681_au().nextFloat() * 360.0F - 180.0F;
        this.ticksLeft = 20 + mob.func_70681_au().nextInt(20);
    }

    @Override
    public void tick() {
        --ticksLeft;
        // The game looks toward a point through the look controller; this stub sets the yaw
        // outright.
        mob.headYaw = yaw;
    }
}
