// Stand-in for Minecraft 1.14.4 (not the game): the rules by which an attacker may target an entity.
package net.minecraft.entity;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;

/**
 * Decides through chained builder calls whether an attacker may target an entity. Its range test
 * uses the plain squared distance, where the game also scales the range by the target's visibility
 * multiplier, such as while sneaking, unless that scaling is switched off.
 */
public class EntityPredicate {
    public static final EntityPredicate DEFAULT = new EntityPredicate();
    private double distance = -1.0D;
    private boolean invulnerableAllowed;
    private boolean friendlyFireAllowed;
    private boolean attackChecksSkipped;
    private boolean sightCheckSkipped;
    private Predicate<LivingEntity> customPredicate;

    /** setDistance */
    public EntityPredicate func_221013_a(double distance) {
        this.distance = distance;
        return this;
    }

    /** allowInvulnerable */
    public EntityPredicate func_221010_e() {
        this.invulnerableAllowed = true;
        return this;
    }

    /** allowFriendlyFire */
    public EntityPredicate func_221014_c() {
        this.friendlyFireAllowed = true;
        return this;
    }

    public EntityPredicate skipAttackChecks() {
        this.attackChecksSkipped = true;
        return this;
    }

    /** setLineOfSiteRequired: as in the game, this turns the mob's sight check off */
    public EntityPredicate func_221011_b() {
        this.sightCheckSkipped = true;
        return this;
    }

    /** setCustomPredicate */
    public EntityPredicate func_221012_a(@Nullable Predicate<LivingEntity> predicate) {
        this.customPredicate = predicate;
        return this;
    }

    /** canTarget */
    public boolean func_221015_a(@Nullable LivingEntity attacker, LivingEntity target) {
        if (attacker == target || target.func_175149_v() || !target.func_70089_S()) {
            return false;
        }
        if (!invulnerableAllowed && (target.isInvulnerable()
                || target instanceof PlayerEntity && ((PlayerEntity) target).field_71075_bZ.field_75102_a)) {
            return false;
        }
        if (customPredicate != null && !customPredicate.test(target)) {
            return false;
        }
        if (attacker != null) {
            if (!attackChecksSkipped && (!attacker.canAttackTarget(target) || !target.func_190631_cK())) {
                return false;
            }
            if (!friendlyFireAllowed && attacker.func_184191_r(target)) {
                return false;
            }
            if (distance > 0.0D && attacker.distanceSqTo(target.field_70165_t, target.field_70163_u, target.field_70161_v) > distance * distance) {
                return false;
            }
            if (!sightCheckSkipped && attacker instanceof MobEntity && !((MobEntity) attacker).func_70635_at().func_75522_a(target)) {
                return false;
            }
        }
        return true;
    }
}
