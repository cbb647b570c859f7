// Stand-in for Minecraft 1.14.4 (not the game): the world's chunks. The stand-in world is one loaded
// area, so every entity of the world is in a loaded, ticking chunk.
package net.minecraft.world.chunk;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class AbstractChunkProvider {
    private final World world;

    public AbstractChunkProvider(World world) {
        this.world = world;
    }

    /** isChunkLoaded(entity) */
    public boolean func_217204_a(Entity entity) {
        return entity.field_70170_p == world;
    }
}
