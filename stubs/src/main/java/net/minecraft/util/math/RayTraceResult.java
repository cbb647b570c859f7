// Stand-in for Minecraft 1.14.4 (not the game): what a ray or a moving projectile hit.
package net.minecraft.util.math;

public abstract class RayTraceResult {
    protected final Vec3d field_216347_a;

    protected RayTraceResult(Vec3d hitVec) {
        this.field_216347_a = hitVec;
    }

    public abstract RayTraceResult.Type func_216346_c();

    public Vec3d func_216347_e() {
        return field_216347_a;
    }

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
