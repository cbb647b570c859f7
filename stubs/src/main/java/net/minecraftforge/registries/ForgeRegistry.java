// Stand-in for Forge 1.14.4 (not Forge): a Forge registry over the game's registry of the same things.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> superType;
    private final Registry<V> vanilla;

    public ForgeRegistry(Class<V> superType, Registry<V> vanilla) {
        this.superType = superType;
        this.vanilla = vanilla;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return superType;
    }

    /** An entry needs its registry name; the same name twice replaces the earlier entry, as Forge overrides. */
    @Override
    public void register(V value) {
        if (value.getRegistryName() == null) {
            throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
        }
        vanilla.put(value.getRegistryName(), superType.cast(value));
    }

    @Override
    @SafeVarargs
    public final void registerAll(V... values) {
        for (V value : values) {
            register(value);
        }
    }

    @Override
    public V getValue(ResourceLocation key) {
        return vanilla.lookup(key).orElse(null);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return vanilla.func_148742_b();
    }
}
