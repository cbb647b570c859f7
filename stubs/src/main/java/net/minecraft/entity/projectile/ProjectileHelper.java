// Stand-in for Minecraft 1.14.4 (not the game): what a projectile hits on its way this tick.
package net.minecraft.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public final class ProjectileHelper {
    /** The first block or (filtered) entity on the segment from the projectile to where its motion takes it. */
    public static RayTraceResult func_221267_a(Entity projectile, Predicate<Entity> filter) {
        Vec3d from = projectile.func_213303_ch();
        Vec3d to = from.func_178787_e(projectile.func_213322_ci());
        BlockRayTraceResult block = projectile.field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.COLLIDER,
            RayTraceContext.FluidMode.NONE, projectile));
        if (block.func_216346_c() != RayTraceResult.Type.MISS) {
            to = block.func_216347_e();
        }
        AxisAlignedBB box = projectile.func_174813_aQ().func_216361_a(projectile.func_213322_ci()).func_186662_g(1.0D);
        Entity nearest = null;
        Vec3d nearestHit = null;
        double best = Double.MAX_VALUE;
        for (Entity entity : projectile.field_70170_p.func_175674_a(projectile, box, filter)) {
            AxisAlignedBB target = entity.func_174813_aQ().func_186662_g(0.3D);
            Optional<Vec3d> hit = target.func_72318_a(from) ? Optional.of(from) : target.func_216365_b(from, to);
            if (hit.isPresent() && from.func_72436_e(hit.get()) < best) {
                best = from.func_72436_e(hit.get());
                nearest = entity;
                nearestHit = hit.get();
            }
        }
        return nearest != null ? new EntityRayTraceResult(nearest, nearestHit) : block;
    }
}
