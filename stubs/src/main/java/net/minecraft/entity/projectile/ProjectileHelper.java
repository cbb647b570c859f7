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
    public static RayTraceResult traceHit(Entity projectile, Predicate<Entity> filter) {
        Vec3d from = projectile.position();
        Vec3d to = from.add(projectile.func_213322_ci());
        BlockRayTraceResult block = projectile.field_70170_p.rayTraceBlocks(new RayTraceContext(from, to, RayTraceContext.BlockMode.COLLIDER,
            RayTraceContext.FluidMode.NONE, projectile));
        if (block.func_216346_c() != RayTraceResult.Type.MISS) {
            to = block.getHitVec();
        }
        // This stub moves the box by the motion, unlike the game, which stretches the box along
        // the motion (expand) and then grows it by one.
        AxisAlignedBB box = projectile.func_174813_aQ().offset(projectile.func_213322_ci()).grow(1.0D);
        Entity nearest = null;
        Vec3d nearestHit = null;
        double best = Double.MAX_VALUE;
        for (Entity entity : projectile.field_70170_p.func_175674_a(projectile, box, filter)) {
            AxisAlignedBB target = entity.func_174813_aQ().grow(0.3D);
            Optional<Vec3d> hit = target.contains(from) ? Optional.of(from) : target.rayHit(from, to);
            if (hit.isPresent() && from.squareDistanceTo(hit.get()) < best) {
                best = from.squareDistanceTo(hit.get());
                nearest = entity;
                nearestHit = hit.get();
            }
        }
        return nearest != null ? new EntityRayTraceResult(nearest, nearestHit) : block;
    }
}
