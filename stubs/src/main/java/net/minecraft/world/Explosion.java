// Stand-in for Minecraft 1.14.4 (not the game): an explosion that hurts and pushes the entities near it
// and, unless its mode is NONE, clears the blocks within its size.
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
    private final boolean field_77286_a;
    private final Explosion.Mode field_222260_b;
    private final World field_77287_j;
    private final double field_77284_b;
    private final double field_77285_c;
    private final double field_77282_d;
    @Nullable
    private final Entity field_77283_e;
    private final float field_77280_f;
    private final List<BlockPos> field_77281_g = new ArrayList<>();

    public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size, boolean causesFire, Explosion.Mode mode) {
        this.field_77287_j = world;
        this.field_77283_e = exploder;
        this.field_77284_b = x;
        this.field_77285_c = y;
        this.field_77282_d = z;
        this.field_77280_f = size;
        this.field_77286_a = causesFire;
        this.field_222260_b = mode;
    }

    /** doExplosionA: finds the blocks within the size and hurts the entities within twice the size */
    public void func_77278_a() {
        int r = MathHelper.func_76128_c(field_77280_f);
        BlockPos center = new BlockPos(field_77284_b, field_77285_c, field_77282_d);
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos pos = center.func_177982_a(dx, dy, dz);
                    if (dx * dx + dy * dy + dz * dz <= field_77280_f * field_77280_f && !field_77287_j.func_175623_d(pos)) {
                        field_77281_g.add(pos);
                    }
                }
            }
        }
        float reach = field_77280_f * 2.0F;
        List<Entity> list = field_77287_j.func_72839_b(field_77283_e, new AxisAlignedBB(field_77284_b - reach - 1, field_77285_c - reach - 1,
            field_77282_d - reach - 1, field_77284_b + reach + 1, field_77285_c + reach + 1, field_77282_d + reach + 1));
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(field_77287_j, this, list));
        Vec3d center3 = new Vec3d(field_77284_b, field_77285_c, field_77282_d);
        for (Entity entity : list) {
            double dist = Math.sqrt(entity.func_70092_e(field_77284_b, field_77285_c, field_77282_d)) / reach;
            if (dist > 1.0D) {
                continue;
            }
            double dx = entity.field_70165_t - field_77284_b;
            double dy = entity.field_70163_u + entity.func_70047_e() - field_77285_c;
            double dz = entity.field_70161_v - field_77282_d;
            double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (len == 0.0D) {
                continue;
            }
            double impact = (1.0D - dist) * func_222259_a(center3, entity);
            entity.func_70097_a(func_199591_b(), (float) (int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D));
            entity.func_213317_d(entity.func_213322_ci().func_72441_c(dx / len * impact, dy / len * impact, dz / len * impact));
        }
    }

    /** doExplosionB: clears the found blocks unless the mode is NONE; sets fires when it causes fire */
    public void func_77279_a(boolean spawnParticles) {
        for (BlockPos pos : field_77281_g) {
            if (field_222260_b != Explosion.Mode.NONE) {
                field_77287_j.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
            }
            if (field_77286_a && field_77287_j.func_175623_d(pos.func_177984_a()) && field_77287_j.field_73012_v.nextInt(3) == 0) {
                field_77287_j.func_175656_a(pos.func_177984_a(), Blocks.field_150480_ab.func_176223_P());
            }
        }
    }

    /** getBlockDensity: the share of sample points of the entity's box the explosion sees */
    public static float func_222259_a(Vec3d from, Entity entity) {
        AxisAlignedBB box = entity.func_174813_aQ();
        int seen = 0;
        int total = 0;
        for (int i = 0; i <= 2; i++) {
            for (int j = 0; j <= 2; j++) {
                for (int k = 0; k <= 2; k++) {
                    Vec3d point = new Vec3d(box.field_72340_a + (box.field_72336_d - box.field_72340_a) * i / 2.0D,
                        box.field_72338_b + (box.field_72337_e - box.field_72338_b) * j / 2.0D,
                        box.field_72339_c + (box.field_72334_f - box.field_72339_c) * k / 2.0D);
                    if (entity.field_70170_p.func_217299_a(new RayTraceContext(point, from, RayTraceContext.BlockMode.COLLIDER,
                            RayTraceContext.FluidMode.NONE, entity)).func_216346_c() == RayTraceResult.Type.MISS) {
                        seen++;
                    }
                    total++;
                }
            }
        }
        return (float) seen / total;
    }

    public DamageSource func_199591_b() {
        return DamageSource.func_94539_a(this);
    }

    /** getExplosivePlacedBy: the living exploder, if any */
    @Nullable
    public LivingEntity func_94613_c() {
        return field_77283_e instanceof LivingEntity ? (LivingEntity) field_77283_e : null;
    }

    public Vec3d getPosition() {
        return new Vec3d(field_77284_b, field_77285_c, field_77282_d);
    }

    public enum Mode {
        NONE, BREAK, DESTROY
    }
}
