// Stand-in for Forge 1.14.4 (not Forge): the play-phase messages Forge sends to clients.
package net.minecraftforge.fml.network;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class FMLPlayMessages {
    /** Tells a client to create an entity through its type's custom client factory. */
    public static class SpawnEntity {
        private final EntityType<?> type;
        private final UUID uuid;
        private final double posX;
        private final double posY;
        private final double posZ;

        public SpawnEntity(Entity e) {
            this.type = e.func_200600_R();
            this.uuid = e.func_110124_au();
            this.posX = e.field_70165_t;
            this.posY = e.field_70163_u;
            this.posZ = e.field_70161_v;
        }
    }
}
