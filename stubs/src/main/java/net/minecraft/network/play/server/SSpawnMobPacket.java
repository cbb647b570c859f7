// Stand-in for Minecraft 1.14.4 (not the game): the packet that shows a living entity to clients.
package net.minecraft.network.play.server;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.IPacket;

public class SSpawnMobPacket implements IPacket<Object> {
    public SSpawnMobPacket(LivingEntity entity) {
    }
}
