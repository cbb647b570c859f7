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
    protected final MobEntity field_75515_a;
    protected final World field_75513_b;
    @Nullable
    private Entity targetEntity;
    @Nullable
    private Vec3d targetPos;
    protected double field_75511_d;

    public PathNavigator(MobEntity entity, World worldIn) {
        this.field_75515_a = entity;
        this.field_75513_b = worldIn;
    }

    /** tryMoveToXYZ */
    public boolean func_75492_a(double x, double y, double z, double speedIn) {
        this.targetEntity = null;
        this.targetPos = new Vec3d(x, y, z);
        this.field_75511_d = speedIn;
        return true;
    }

    /** tryMoveToEntityLiving */
    public boolean func_75497_a(Entity entityIn, double speedIn) {
        this.targetEntity = entityIn;
        this.targetPos = null;
        this.field_75511_d = speedIn;
        return true;
    }

    /** noPath */
    public boolean func_75500_f() {
        return targetEntity == null && targetPos == null;
    }

    /** clearPath */
    public void func_75499_g() {
        this.targetEntity = null;
        this.targetPos = null;
        field_75515_a.field_70701_bs = 0.0F;
    }

    /** tick: faces the goal and walks; stops within half a block of it */
    public void func_75501_e() {
        if (targetEntity != null && !targetEntity.func_70089_S()) {
            func_75499_g();
        }
        if (func_75500_f()) {
            return;
        }
        Vec3d goal = targetEntity != null ? targetEntity.func_213303_ch() : targetPos;
        double dx = goal.field_72450_a - field_75515_a.field_70165_t;
        double dz = goal.field_72449_c - field_75515_a.field_70161_v;
        if (dx * dx + dz * dz < 0.25D) {
            func_75499_g();
            return;
        }
        field_75515_a.field_70177_z = (float) (MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90.0F;
        field_75515_a.field_70701_bs = (float) field_75511_d;
    }
}
