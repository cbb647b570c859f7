// Stand-in for Minecraft 1.14.4 (not the game): what a ray or a moving projectile hit.
package net.minecraft.util.math;

public abstract class RayTraceResult {
    protected final Vec3d hitVec;

    protected RayTraceResult(Vec3d hitVec) {
        this.hitVec = hitVec;
    }

    public abstract RayTraceResult.Type func_216346_c();

    public Vec3d getHitVec() {
        return hitVec;
    }

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
