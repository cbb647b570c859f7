// Stand-in for Minecraft 1.14.4 (not the game): the serializers of the synced value types the mod uses.
package net.minecraft.network.datasync;

import java.util.Optional;

import net.minecraft.util.math.BlockPos;

public class DataSerializers {
    public static final IDataSerializer<Integer> field_187192_b = v -> v;
    public static final IDataSerializer<Boolean> field_187198_h = v -> v;
    public static final IDataSerializer<Optional<BlockPos>> field_187201_k = v -> v;
}
