// Stand-in for Minecraft 1.14.4 (not the game): an explosion that hurts and pushes the entities near it
// and, unless its mode is NONE, breaks the blocks within its size that its strength there beats.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ExplosionEvent;

public class Explosion {
    private final boolean causesFire;
    private final Explosion.Mode mode;
    private final World world;
    private final double x;
    private final double y;
    private final double z;
    @Nullable
    private final Entity exploder;
    private final float size;
    private final List<BlockPos> affectedBlocks = new ArrayList<>();

    public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size, boolean causesFire, Explosion.Mode mode) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.causesFire = causesFire;
        this.mode = mode;
    }

    /**
     * Finds the blocks within the size that the blast breaks and hurts the entities within twice the
     * size. As in the game, the blast's strength falls by 0.75 a block of distance, and a block takes
     * (its blast resistance + 0.3) * 0.3 of it: the block breaks when more than that reaches it.
     */
    public void collectAndHurt() {
        int r = MathHelper.func_76128_c(size);
        BlockPos center = new BlockPos(x, y, z);
        Vec3d center3 = new Vec3d(x, y, z);
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos pos = center.func_177982_a(dx, dy, dz);
                    double distance = Math.sqrt(center3.squareDistanceTo(
                        new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D)));
                    if (dx * dx + dy * dy + dz * dz <= size * size && !world.func_175623_d(pos) && size - 0.75D * distance
                            > (world.func_180495_p(pos).func_177230_c().getExplosionResistance() + 0.3F) * 0.3F) {
                        affectedBlocks.add(pos);
                    }
                }
            }
        }
        float reach = size * 2.0F;
        List<Entity> list = world.func_72839_b(exploder, new AxisAlignedBB(x - reach - 1, y - reach - 1,
            z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1));
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate());
        for (Entity entity : list) {
            double dist = Math.sqrt(entity.distanceSqTo(x, y, z)) / reach;
            if (dist > 1.0D) {
                continue;
            }
            double dx = entity.field_70165_t - x;
            double dy = entity.field_70163_u + entity.func_70047_e() - y;
            double dz = entity.field_70161_v - z;
            double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (len == 0.0D) {
                continue;
            }
            double impact = (1.0D - dist) * exposure(center3, entity);
            entity.func_70097_a(getDamageSource(), (float) (int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D));
            entity.func_213317_d(entity.func_213322_ci().func_72441_c(dx / len * impact, dy / len * impact, dz / len * impact));
        }
    }

    /** Clears the found blocks unless the mode is NONE; sets fires when it causes fire */
    public void finish(boolean spawnParticles) {
        for (BlockPos pos : affectedBlocks) {
            if (mode != Explosion.Mode.NONE) {
                world.func_175656_a(pos, Blocks.AIR.func_176223_P());
            }
            if (causesFire && world.func_175623_d(pos.up()) && world.field_73012_v.nextInt(3) == 0) {
                world.func_175656_a(pos.up(), Blocks.field_150480_ab.func_176223_P());
            }
        }
    }

    /** The share of sample points of the entity's box the explosion sees */
    public static float exposure(Vec3d from, Entity entity) {
        AxisAlignedBB box = entity.func_174813_aQ();
        int seen = 0;
        int total = 0;
        for (int i = 0; i <= 2; i++) {
            for (int j = 0; j <= 2; j++) {
                for (int k = 0; k <= 2; k++) {
                    Vec3d point = new Vec3d(box.minX + (box.maxX - box.minX) * i / 2.0D,
                        box.field_72338_b + (box.maxY - box.field_72338_b) * j / 2.0D,
                        box.minZ + (box.maxZ - box.minZ) * k / 2.0D);
                    if (entity.field_70170_p.rayTraceBlocks(new RayTraceContext(point, from, RayTraceContext.BlockMode.COLLIDER,
                            RayTraceContext.FluidMode.NONE, entity)).func_216346_c() == RayTraceResult.Type.MISS) {
                        seen++;
                    }
                    total++;
                }
            }
        }
        return (float) seen / total;
    }

    public DamageSource getDamageSource() {
        return DamageSource.ofExplosion(this);
    }

    /** The living exploder, if any */
    @Nullable
    public LivingEntity getExploder() {
        return exploder instanceof LivingEntity ? (LivingEntity) exploder : null;
    }

    public enum Mode {
        NONE, BREAK, DESTROY
    }
}
