// Stand-in for Forge 1.14.4 (not Forge): the events about a world.
package net.minecraftforge.event.world;

import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event {
    private final IWorld world;

    public WorldEvent(IWorld world) {
        this.world = world;
    }

    public IWorld getWorld() {
        return world;
    }

    /** Posted when a world is loaded. */
    public static class Load extends WorldEvent {
        public Load(IWorld world) {
            super(world);
        }
    }
}
