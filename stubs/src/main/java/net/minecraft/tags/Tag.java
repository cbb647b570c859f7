// Stand-in for Minecraft 1.14.4 (not the game): a named set of things (blocks here).
package net.minecraft.tags;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class Tag<T> {
    private final ResourceLocation id;
    private final Set<T> values;

    @SafeVarargs
    public Tag(ResourceLocation id, T... values) {
        this.id = id;
        this.values = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(values)));
    }

    public boolean func_199685_a_(T value) {
        return values.contains(value);
    }
}
