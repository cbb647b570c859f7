// Stand-in for Minecraft 1.14.4 (not the game): now and then the idle mob looks around.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
    private final MobEntity field_75258_a;
    private float field_75256_b;
    private int field_75257_d;

    public LookRandomlyGoal(MobEntity entitylivingIn) {
        this.field_75258_a = entitylivingIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        return field_75258_a.func_70681_au().nextFloat() < 0.02F;
    }

    @Override
    public boolean func_75253_b() {
        return field_75257_d >= 0;
    }

    @Override
    public void func_75249_e() {
        this.field_75256_b = field_75258_a.func_70681_au().nextFloat() * 360.0F - 180.0F;
        this.field_75257_d = 20 + field_75258_a.func_70681_au().nextInt(20);
    }

    @Override
    public void func_75246_d() {
        --field_75257_d;
        field_75258_a.field_70759_as = field_75256_b;
    }
}
