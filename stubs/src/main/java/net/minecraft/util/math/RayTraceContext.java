// Stand-in for Minecraft 1.14.4 (not the game): a ray through the world's blocks.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceContext {
    private final Vec3d field_222254_a;
    private final Vec3d field_222255_b;

    /** The block and fluid modes of the game are not kept: every block with a collision shape stops the ray. */
    public RayTraceContext(Vec3d startVec, Vec3d endVec, RayTraceContext.BlockMode blockMode, RayTraceContext.FluidMode fluidMode, Entity entity) {
        this.field_222254_a = startVec;
        this.field_222255_b = endVec;
    }

    public Vec3d func_222253_b() {
        return field_222254_a;
    }

    public Vec3d func_222250_a() {
        return field_222255_b;
    }

    public enum BlockMode {
        COLLIDER, OUTLINE
    }

    public enum FluidMode {
        NONE, SOURCE_ONLY, ANY
    }
}
