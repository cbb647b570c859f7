// Stand-in for Forge 1.14.4 (not Forge): Forge's hooks for entities sent to clients.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class NetworkHooks {
    /** The packet that makes a client spawn the entity through its type's custom client factory. */
    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        return new SpawnPacket(new FMLPlayMessages.SpawnEntity(entity));
    }

    private static final class SpawnPacket implements IPacket<Object> {
        private final FMLPlayMessages.SpawnEntity message;

        SpawnPacket(FMLPlayMessages.SpawnEntity message) {
            this.message = message;
        }
    }
}
