// Stand-in for Forge 1.14.4 (not Forge): the events about a mob spawning in a world.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.MobEntity;

public class LivingSpawnEvent extends LivingEvent {
    public LivingSpawnEvent(MobEntity entity) {
        super(entity);
    }

    /** Posted to ask whether a mob may spawn where it stands. */
    public static class CheckSpawn extends LivingSpawnEvent {
        public CheckSpawn(MobEntity entity) {
            super(entity);
        }
    }
}
