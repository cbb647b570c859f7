// Stand-in for Minecraft 1.14.4 (not the game): a hit on a block face, or a miss.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult extends RayTraceResult {
    private final Direction field_216352_b;
    private final BlockPos field_216353_c;
    private final boolean field_216354_d;
    private final boolean field_216355_e;

    public BlockRayTraceResult(Vec3d hitVec, Direction face, BlockPos pos, boolean inside) {
        this(false, hitVec, face, pos, inside);
    }

    private BlockRayTraceResult(boolean miss, Vec3d hitVec, Direction face, BlockPos pos, boolean inside) {
        super(hitVec);
        this.field_216354_d = miss;
        this.field_216352_b = face;
        this.field_216353_c = pos;
        this.field_216355_e = inside;
    }

    /** createMiss */
    public static BlockRayTraceResult func_216352_a(Vec3d hitVec, Direction face, BlockPos pos) {
        return new BlockRayTraceResult(true, hitVec, face, pos, false);
    }

    public BlockPos func_216350_a() {
        return field_216353_c;
    }

    public Direction func_216354_b() {
        return field_216352_b;
    }

    @Override
    public RayTraceResult.Type func_216346_c() {
        return field_216354_d ? RayTraceResult.Type.MISS : RayTraceResult.Type.BLOCK;
    }
}
