// Stand-in for Minecraft 1.14.4 (not the game): the navigator of walking mobs.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class GroundPathNavigator extends PathNavigator {
    private boolean canSwim;

    public GroundPathNavigator(MobEntity entity, World worldIn) {
        super(entity, worldIn);
    }

    /** setCanSwim */
    public void func_212239_d(boolean canSwim) {
        this.canSwim = canSwim;
    }
}
