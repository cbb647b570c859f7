// Stand-in for Forge 1.14.4 (not Forge): the events about a mob spawning in a world.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.IWorld;

public class LivingSpawnEvent extends LivingEvent {
    private final IWorld world;

    public LivingSpawnEvent(MobEntity entity, IWorld world) {
        super(entity);
        this.world = world;
    }

    public IWorld getWorld() {
        return world;
    }

    /** Posted to ask whether a mob may spawn where it stands. */
    public static class CheckSpawn extends LivingSpawnEvent {
        public CheckSpawn(MobEntity entity, IWorld world) {
            super(entity, world);
        }
    }
}
