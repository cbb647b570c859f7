// Stand-in for Minecraft 1.14.4 (not the game): a ray through the world's blocks.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceContext {
    private final Vec3d start;
    private final Vec3d end;

    /** The block and fluid modes of the game are not kept: every block with a collision shape stops the ray. */
    public RayTraceContext(Vec3d startVec, Vec3d endVec, RayTraceContext.BlockMode blockMode, RayTraceContext.FluidMode fluidMode, Entity entity) {
        this.start = startVec;
        this.end = endVec;
    }

    public Vec3d getStart() {
        return start;
    }

    public Vec3d getEnd() {
        return end;
    }

    public enum BlockMode {
        COLLIDER, OUTLINE
    }

    public enum FluidMode {
        NONE, SOURCE_ONLY, ANY
    }
}
