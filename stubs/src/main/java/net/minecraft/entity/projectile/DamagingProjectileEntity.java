// Stand-in for Minecraft 1.14.4 (not the game): a fireball-like projectile pushed on by its acceleration;
// it calls func_70227_a on the first block or entity in its way (its shooter only after 25 ticks).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnObjectPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class DamagingProjectileEntity extends Entity {
    public LivingEntity field_70235_a;
    private int ticksFlying;
    public double accelX;
    public double accelY;
    public double accelZ;

    protected DamagingProjectileEntity(EntityType<? extends DamagingProjectileEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public DamagingProjectileEntity(EntityType<? extends DamagingProjectileEntity> type, double x, double y, double z, double accelX,
            double accelY, double accelZ, World worldIn) {
        this(type, worldIn);
        this.func_70012_b(x, y, z, field_70177_z, field_70125_A);
        setAcceleration(accelX, accelY, accelZ);
    }

    public DamagingProjectileEntity(EntityType<? extends DamagingProjectileEntity> type, LivingEntity shooter, double accelX, double accelY,
            double accelZ, World worldIn) {
        this(type, worldIn);
        this.field_70235_a = shooter;
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        this.func_213317_d(Vec3d.field_186680_a);
        setAcceleration(accelX + field_70146_Z.nextGaussian() * 0.4D, accelY + field_70146_Z.nextGaussian() * 0.4D,
            accelZ + field_70146_Z.nextGaussian() * 0.4D);
    }

    /** The acceleration is the direction given, 0.1 long. */
    private void setAcceleration(double x, double y, double z) {
        double d = MathHelper.func_76133_a(x * x + y * y + z * z);
        this.accelX = x / d * 0.1D;
        this.accelY = y / d * 0.1D;
        this.accelZ = z / d * 0.1D;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70071_h_() {
        // The projectile is removed as soon as its shooter is removed, on either side. Minecraft
        // also removes it when its block is not loaded, and does neither on the client.
        if (field_70235_a != null && field_70235_a.field_70128_L) {
            func_70106_y();
            return;
        }
        super.func_70071_h_();
        ++ticksFlying;
        RayTraceResult result = ProjectileHelper.traceHit(this,
            e -> !e.func_175149_v() && e.func_70067_L() && (e != field_70235_a || ticksFlying >= 25));
        if (result.func_216346_c() != RayTraceResult.Type.MISS) {
            this.func_70227_a(result);
        }
        Vec3d m = func_213322_ci();
        this.func_70107_b(field_70165_t + m.field_72450_a, field_70163_u + m.field_72448_b, field_70161_v + m.field_72449_c);
        // Drag is 0.95 in every medium here, while Minecraft uses 0.8 in water and also turns the
        // projectile toward its motion each tick.
        this.func_213317_d(m.func_72441_c(accelX, accelY, accelZ).scale(0.95D));
    }

    /** onImpact */
    protected abstract void func_70227_a(RayTraceResult result);

    @Override
    public boolean func_70067_L() {
        return true;
    }

    /** attackEntityFrom: a hit turns the projectile back along the attacker's look and makes it its shooter */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source) || source.func_76346_g() == null) {
            return false;
        }
        Entity attacker = source.func_76346_g();
        float rad = (float) Math.PI / 180F;
        Vec3d look = new Vec3d(-MathHelper.func_76126_a(attacker.field_70177_z * rad) * MathHelper.func_76134_b(attacker.field_70125_A * rad),
            -MathHelper.func_76126_a(attacker.field_70125_A * rad), MathHelper.func_76134_b(attacker.field_70177_z * rad) * MathHelper.func_76134_b(attacker.field_70125_A * rad));
        this.func_213317_d(look);
        this.accelX = look.field_72450_a * 0.1D;
        this.accelY = look.field_72448_b * 0.1D;
        this.accelZ = look.field_72449_c * 0.1D;
        if (attacker instanceof LivingEntity) {
            this.field_70235_a = (LivingEntity) attacker;
        }
        return true;
    }

    /**
     * Nothing is saved here, so a reloaded projectile has zero acceleration, while Minecraft saves
     * the acceleration as a power list.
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
