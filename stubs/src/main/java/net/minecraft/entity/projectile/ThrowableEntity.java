// Stand-in for Minecraft 1.14.4 (not the game): a thrown projectile; it flies by its motion, slowed and
// pulled down by gravity, and calls func_70184_a on the first block or entity in its way. Its thrower is
// not hit during the first 5 ticks.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnObjectPacket;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class ThrowableEntity extends Entity {
    protected LivingEntity thrower;

    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, double x, double y, double z, World worldIn) {
        this(type, worldIn);
        this.func_70107_b(x, y, z);
    }

    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, LivingEntity livingEntityIn, World worldIn) {
        this(type, livingEntityIn.field_70165_t, livingEntityIn.field_70163_u + livingEntityIn.func_70047_e() - 0.1D, livingEntityIn.field_70161_v, worldIn);
        this.thrower = livingEntityIn;
    }

    @Override
    protected void func_70088_a() {
    }

    /** shoot(shooter, pitch, yaw, pitchOffset, velocity, inaccuracy): in the shooter's look direction */
    public void func_184538_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        float rad = (float) Math.PI / 180F;
        float x = -MathHelper.func_76126_a(yaw * rad) * MathHelper.func_76134_b(pitch * rad);
        float y = -MathHelper.func_76126_a((pitch + pitchOffset) * rad);
        float z = MathHelper.func_76134_b(yaw * rad) * MathHelper.func_76134_b(pitch * rad);
        this.func_70186_c(x, y, z, velocity, inaccuracy);
        Vec3d m = shooter.func_213322_ci();
        this.func_213317_d(this.func_213322_ci().func_72441_c(m.field_72450_a, shooter.onGround ? 0.0D : m.field_72448_b, m.field_72449_c));
    }

    /** shoot(x, y, z, velocity, inaccuracy) */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3d v = new Vec3d(x, y, z).func_72432_b().func_72441_c(field_70146_Z.nextGaussian() * 0.0075D * inaccuracy,
            field_70146_Z.nextGaussian() * 0.0075D * inaccuracy, field_70146_Z.nextGaussian() * 0.0075D * inaccuracy).scale(velocity);
        this.func_213317_d(v);
        // Only the yaw is set here, while Minecraft also sets the pitch from the motion and copies
        // both into the previous rotation.
        this.field_70177_z = (float) (MathHelper.func_181159_b(v.field_72450_a, v.field_72449_c) * (180D / Math.PI));
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        RayTraceResult result = ProjectileHelper.traceHit(this,
            e -> !e.func_175149_v() && e.func_70067_L() && (e != thrower || field_70173_aa >= 5));
        if (result.func_216346_c() != RayTraceResult.Type.MISS) {
            this.func_70184_a(result);
        }
        Vec3d m = func_213322_ci();
        this.func_70107_b(field_70165_t + m.field_72450_a, field_70163_u + m.field_72448_b, field_70161_v + m.field_72449_c);
        // Drag is 0.99 everywhere here, while Minecraft uses 0.8 while the projectile is in water.
        m = m.scale(0.99D);
        this.setMotionXYZ(m.field_72450_a, m.field_72448_b - (hasNoGravity() ? 0.0D : func_70185_h()), m.field_72449_c);
    }

    /** getGravityVelocity */
    protected float func_70185_h() {
        return 0.03F;
    }

    /** onImpact */
    protected abstract void func_70184_a(RayTraceResult result);

    /** getThrower */
    @Nullable
    public LivingEntity func_85052_h() {
        return thrower;
    }

    /**
     * Nothing is saved here, so after a reload the thrower is null. Minecraft saves the owner's
     * UUID and looks the owner up by it again.
     */
    @Override
    protected void func_213281_b(CompoundNBT compound) {
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
    }

    @Override
    public IPacket<?> func_213297_N() {
        return new SSpawnObjectPacket(this);
    }
}
