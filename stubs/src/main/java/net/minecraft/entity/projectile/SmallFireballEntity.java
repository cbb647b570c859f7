// Stand-in for Minecraft 1.14.4 (not the game): the small fireball (blazes); it sets what it hits on fire,
// sparing the fire-immune, and lights the block face it hits.
package net.minecraft.entity.projectile;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class SmallFireballEntity extends AbstractFireballEntity {
    public SmallFireballEntity(EntityType<? extends SmallFireballEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public SmallFireballEntity(World worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(EntityType.field_200744_aj, shooter, accelX, accelY, accelZ, worldIn);
    }

    public SmallFireballEntity(World worldIn, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(EntityType.field_200744_aj, x, y, z, accelX, accelY, accelZ, worldIn);
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        if (field_70170_p.field_72995_K) {
            return;
        }
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY) {
            Entity entity = ((EntityRayTraceResult) result).func_216348_a();
            if (!entity.func_70045_F()) {
                int fire = entity.func_223314_ad();
                entity.func_70015_d(5);
                if (entity.func_70097_a(DamageSource.func_76362_a(this, field_70235_a), 5.0F)) {
                    func_174815_a(field_70235_a, entity);
                } else {
                    entity.func_223308_g(fire);
                }
            }
        } else if (field_70235_a == null || !(field_70235_a instanceof MobEntity) || ForgeEventFactory.getMobGriefingEvent(field_70170_p, field_70235_a)) {
            BlockRayTraceResult block = (BlockRayTraceResult) result;
            BlockPos pos = block.func_216350_a().func_177972_a(block.func_216354_b());
            if (field_70170_p.func_175623_d(pos)) {
                field_70170_p.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
            }
        }
        func_70106_y();
    }

    @Override
    public boolean func_70067_L() {
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }
}
