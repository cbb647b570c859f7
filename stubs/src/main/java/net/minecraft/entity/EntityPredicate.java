// Stand-in for Minecraft 1.14.4 (not the game): the rules by which an attacker may target an entity.
package net.minecraft.entity;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;

public class EntityPredicate {
    public static final EntityPredicate field_221016_a = new EntityPredicate();
    private double field_221017_b = -1.0D;
    private boolean field_221018_c;
    private boolean field_221019_d;
    private boolean field_221020_e;
    private boolean field_221021_f;
    private Predicate<LivingEntity> field_221023_h;

    /** setDistance */
    public EntityPredicate func_221013_a(double distance) {
        this.field_221017_b = distance;
        return this;
    }

    /** allowInvulnerable */
    public EntityPredicate func_221010_e() {
        this.field_221018_c = true;
        return this;
    }

    /** allowFriendlyFire */
    public EntityPredicate func_221014_c() {
        this.field_221019_d = true;
        return this;
    }

    /** skipAttackChecks */
    public EntityPredicate func_221008_a() {
        this.field_221020_e = true;
        return this;
    }

    /** setLineOfSiteRequired: as in the game, this turns the mob's sight check off */
    public EntityPredicate func_221011_b() {
        this.field_221021_f = true;
        return this;
    }

    /** setCustomPredicate */
    public EntityPredicate func_221012_a(@Nullable Predicate<LivingEntity> predicate) {
        this.field_221023_h = predicate;
        return this;
    }

    /** canTarget */
    public boolean func_221015_a(@Nullable LivingEntity attacker, LivingEntity target) {
        if (attacker == target || target.func_175149_v() || !target.func_70089_S()) {
            return false;
        }
        if (!field_221018_c && (target.func_190530_aW()
                || target instanceof PlayerEntity && ((PlayerEntity) target).field_71075_bZ.field_75102_a)) {
            return false;
        }
        if (field_221023_h != null && !field_221023_h.test(target)) {
            return false;
        }
        if (attacker != null) {
            if (!field_221020_e && (!attacker.func_213336_c(target) || !target.func_190631_cK())) {
                return false;
            }
            if (!field_221019_d && attacker.func_184191_r(target)) {
                return false;
            }
            if (field_221017_b > 0.0D && attacker.func_70092_e(target.field_70165_t, target.field_70163_u, target.field_70161_v) > field_221017_b * field_221017_b) {
                return false;
            }
            if (!field_221021_f && attacker instanceof MobEntity && !((MobEntity) attacker).func_70635_at().func_75522_a(target)) {
                return false;
            }
        }
        return true;
    }
}
