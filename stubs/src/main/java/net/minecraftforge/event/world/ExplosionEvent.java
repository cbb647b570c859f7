// Stand-in for Forge 1.14.4 (not Forge): the events about an explosion.
package net.minecraftforge.event.world;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class ExplosionEvent extends Event {
    /** Posted before an explosion happens; cancelled = no explosion. */
    @Cancelable
    public static class Start extends ExplosionEvent {
    }

    /** Posted once the explosion knows the entities it will hit. */
    public static class Detonate extends ExplosionEvent {
    }
}
