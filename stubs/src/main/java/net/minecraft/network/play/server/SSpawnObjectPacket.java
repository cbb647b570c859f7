// Stand-in for Minecraft 1.14.4 (not the game): the packet that shows a non-living entity to clients.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class SSpawnObjectPacket implements IPacket<Object> {
    public SSpawnObjectPacket(Entity entity) {
    }
}
