// Stand-in for Minecraft 1.14.4 (not the game): the common block shapes.
package net.minecraft.util.math.shapes;

public final class VoxelShapes {
    private static final VoxelShape EMPTY = new VoxelShape(0, 0, 0, 0, 0, 0);
    private static final VoxelShape FULL_CUBE = new VoxelShape(0, 0, 0, 1, 1, 1);

    public static VoxelShape empty() {
        return EMPTY;
    }

    public static VoxelShape fullCube() {
        return FULL_CUBE;
    }
}
