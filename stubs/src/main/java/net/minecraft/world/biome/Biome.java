// Stand-in for Minecraft 1.14.4 (not the game): a biome with its mob spawn lists.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;

/**
 * Each classification starts with an empty spawn list, and no biome here adds entries, so unlike
 * the game's Nether biome its lists start empty.
 */
public abstract class Biome {
    private final Map<EntityClassification, List<Biome.SpawnListEntry>> spawns = new EnumMap<>(EntityClassification.class);

    protected Biome() {
        for (EntityClassification classification : EntityClassification.values()) {
            spawns.put(classification, new ArrayList<>());
        }
    }

    /** getSpawns */
    public List<Biome.SpawnListEntry> func_76747_a(EntityClassification creatureType) {
        return spawns.get(creatureType);
    }

    public static class SpawnListEntry {
        public final EntityType<?> field_200702_b;
        public final int field_76292_a;
        public final int field_76301_c;
        public final int field_76299_d;

        public SpawnListEntry(EntityType<?> entityType, int weight, int minGroupCount, int maxGroupCount) {
            this.field_200702_b = entityType;
            this.field_76292_a = weight;
            this.field_76301_c = minGroupCount;
            this.field_76299_d = maxGroupCount;
        }
    }
}
