// Stand-in for Minecraft 1.14.4 (not the game): the packet that shows a living entity to clients.
package net.minecraft.network.play.server;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.IPacket;

public class SSpawnMobPacket implements IPacket<Object> {
    private final int field_149042_a;

    public SSpawnMobPacket(LivingEntity entity) {
        this.field_149042_a = entity.func_145782_y();
    }
}
