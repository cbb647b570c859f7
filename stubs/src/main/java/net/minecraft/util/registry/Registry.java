// Stand-in for Minecraft 1.14.4 (not the game): the game's registries, values keyed by ResourceLocation.
package net.minecraft.util.registry;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Registry<T> implements Iterable<T> {
    public static final Registry<Block> BLOCKS = new Registry<>();
    public static final Registry<EntityType<?>> field_212629_r = new Registry<>();
    public static final Registry<Item> ITEMS = new Registry<>();

    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();

    /** Registers a vanilla value under minecraft:id. */
    public static <T> T registerInto(Registry<? super T> registry, String id, T value) {
        return registry.put(new ResourceLocation(id), value);
    }

    /** Puts the value under the name (a later value replaces an earlier one); Forge names the entry. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <V extends T> V put(ResourceLocation name, V value) {
        if (value instanceof ForgeRegistryEntry && ((ForgeRegistryEntry) value).getRegistryName() == null) {
            ((ForgeRegistryEntry) value).setRegistryName(name);
        }
        byName.put(name, value);
        return value;
    }

    public Set<ResourceLocation> func_148742_b() {
        return Collections.unmodifiableSet(byName.keySet());
    }

    /**
     * The game's block, item and entity-type registries return their default key for an
     * unregistered value; this stub returns null for every registry.
     */
    public ResourceLocation keyOf(T value) {
        for (Map.Entry<ResourceLocation, T> e : byName.entrySet()) {
            if (e.getValue() == value) {
                return e.getKey();
            }
        }
        return null;
    }

    public Optional<T> lookup(ResourceLocation name) {
        return Optional.ofNullable(byName.get(name));
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableCollection(byName.values()).iterator();
    }
}
