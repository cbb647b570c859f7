// Stand-in for Minecraft 1.14.4 (not the game): a block's shape, here one box within the block space.
package net.minecraft.util.math.shapes;

public final class VoxelShape {
    private final double minX;
    private final double minY;
    private final double minZ;
    private final double maxX;
    private final double maxY;
    private final double maxZ;

    VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** True when the shape holds no volume. */
    public boolean func_197766_b() {
        return maxX <= minX || maxY <= minY || maxZ <= minZ;
    }
}
