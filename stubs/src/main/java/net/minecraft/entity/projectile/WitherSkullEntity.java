// Stand-in for Minecraft 1.14.4 (not the game): the wither's skull; it hurts what it hits (healing its
// shooter on a kill), withers it on normal and hard difficulty, and explodes.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Difficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class WitherSkullEntity extends DamagingProjectileEntity {
    private boolean invulnerable;

    public WitherSkullEntity(EntityType<? extends WitherSkullEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public WitherSkullEntity(World worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(EntityType.field_200723_aB, shooter, accelX, accelY, accelZ, worldIn);
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        if (field_70170_p.field_72995_K) {
            return;
        }
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY) {
            Entity entity = ((EntityRayTraceResult) result).func_216348_a();
            boolean hit;
            if (field_70235_a != null) {
                hit = entity.func_70097_a(DamageSource.func_76358_a(field_70235_a), 8.0F);
                if (hit && !entity.func_70089_S()) {
                    field_70235_a.func_70691_i(5.0F);
                }
            } else {
                hit = entity.func_70097_a(new DamageSource("magic").func_76348_h(), 5.0F);
            }
            Difficulty difficulty = field_70170_p.func_175659_aa();
            int seconds = difficulty == Difficulty.NORMAL ? 10 : difficulty == Difficulty.HARD ? 40 : 0;
            // Wither is given here only when the damage landed, while Minecraft gives it to any
            // living entity hit, even when the damage is refused.
            if (hit && entity instanceof LivingEntity && seconds > 0) {
                ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_82731_v, 20 * seconds, 1));
            }
        }
        Explosion.Mode mode = ForgeEventFactory.getMobGriefingEvent(field_70170_p, field_70235_a) ? Explosion.Mode.DESTROY : Explosion.Mode.NONE;
        field_70170_p.func_217398_a(this, field_70165_t, field_70163_u, field_70161_v, 1.0F, false, mode);
        func_70106_y();
    }

    /** setSkullInvulnerable */
    public void func_82343_e(boolean invulnerable) {
        // The flag is only stored here, while Minecraft syncs it and uses it to cap the blast
        // resistance of blocks the wither may break.
        this.invulnerable = invulnerable;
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
