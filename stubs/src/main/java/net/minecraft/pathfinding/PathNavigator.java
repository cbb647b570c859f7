// Stand-in for Minecraft 1.14.4 (not the game): steers a mob to a place or an entity. The stand-in has no
// path finder: the mob turns to the goal and walks straight at it.
package net.minecraft.pathfinding;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class PathNavigator {
    protected final MobEntity mob;
    @Nullable
    private Entity targetEntity;
    @Nullable
    private Vec3d targetPos;
    protected double speed;

    public PathNavigator(MobEntity entity, World worldIn) {
        this.mob = entity;
    }

    public boolean moveTo(double x, double y, double z, double speedIn) {
        this.targetEntity = null;
        this.targetPos = new Vec3d(x, y, z);
        this.speed = speedIn;
        return true;
    }

    public boolean moveToEntity(Entity entityIn, double speedIn) {
        this.targetEntity = entityIn;
        this.targetPos = null;
        this.speed = speedIn;
        return true;
    }

    public boolean isIdle() {
        return targetEntity == null && targetPos == null;
    }

    public void stop() {
        this.targetEntity = null;
        this.targetPos = null;
        mob.forwardInput = 0.0F;
    }

    /** Faces the goal and walks; stops within half a block of it */
    public void tick() {
        if (targetEntity != null && !targetEntity.func_70089_S()) {
            stop();
        }
        if (isIdle()) {
            return;
        }
        Vec3d goal = targetEntity != null ? targetEntity.position() : targetPos;
        double dx = goal.field_72450_a - mob.field_70165_t;
        double dz = goal.field_72449_c - mob.field_70161_v;
        if (dx * dx + dz * dz < 0.25D) {
            stop();
            return;
        }
        mob.field_70177_z = (float) (MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90.0F;
        mob.forwardInput = (float) speed;
    }
}
