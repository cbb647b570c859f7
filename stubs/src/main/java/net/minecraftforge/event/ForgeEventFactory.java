// Stand-in for Forge 1.14.4 (not Forge): the static helpers that post Forge events for the game.
package net.minecraftforge.event;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;

public class ForgeEventFactory {
    /**
     * Whether the entity may grief: a listener's answer to EntityMobGriefingEvent, else the
     * mobGriefing game rule, which is on (its default; the stand-in keeps no other game rules).
     */
    public static boolean getMobGriefingEvent(World world, Entity entity) {
        EntityMobGriefingEvent event = new EntityMobGriefingEvent(entity);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAllowed() == null ? true : event.getAllowed();
    }
}
