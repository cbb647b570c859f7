// Stand-in for Forge 1.14.4 (not Forge): keeps a registry entry's name, which can be set once.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @Override
    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null) {
            throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name
                    + " Old: " + registryName);
        }
        registryName = name;
        return (V) this;
    }

    /**
     * A name without a colon gets the minecraft namespace in this stub, unlike Forge, which
     * prefixes the active mod's id.
     */
    public final V setRegistryName(String name) {
        return setRegistryName(new ResourceLocation(name));
    }

    @Override
    public final ResourceLocation getRegistryName() {
        return registryName;
    }
}
