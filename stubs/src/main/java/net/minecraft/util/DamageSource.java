// Stand-in for Minecraft 1.14.4 (not the game): the kind and cause of damage.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractFireballEntity;
import net.minecraft.world.Explosion;

public class DamageSource {
    public static final DamageSource ON_FIRE = new DamageSource("onFire").func_76348_h().markFire();
    public static final DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
    public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().allowInCreative();

    public final String type;
    private boolean bypassesArmor;
    private boolean creativeAllowed;
    private boolean fire;

    public DamageSource(String damageType) {
        this.type = damageType;
    }

    /** causeMobDamage */
    public static DamageSource func_76358_a(LivingEntity mob) {
        return new EntityDamageSource("mob", mob);
    }

    /** causeThrownDamage */
    public static DamageSource func_76356_a(Entity source, @Nullable Entity indirect) {
        // The game also marks thrown and fireball damage as projectile damage; this stub keeps no
        // projectile flag.
        return new IndirectEntityDamageSource("thrown", source, indirect);
    }

    /** causeFireballDamage */
    public static DamageSource func_76362_a(AbstractFireballEntity fireball, @Nullable Entity indirect) {
        return indirect == null ? new IndirectEntityDamageSource("onFire", fireball, fireball).markFire()
            : new IndirectEntityDamageSource("fireball", fireball, indirect).markFire();
    }

    /** The exploder is the true source; none without an exploder */
    public static DamageSource ofExplosion(@Nullable Explosion explosion) {
        Entity exploder = explosion == null ? null : explosion.getExploder();
        // The game marks both explosion sources as explosion damage scaled by difficulty; this
        // stub sets neither flag.
        return exploder != null ? new EntityDamageSource("explosion.player", exploder)
            : new DamageSource("explosion");
    }

    /** getDamageType */
    public String func_76355_l() {
        return type;
    }

    /** getImmediateSource */
    @Nullable
    public Entity func_76364_f() {
        return func_76346_g();
    }

    /** getTrueSource */
    @Nullable
    public Entity func_76346_g() {
        return null;
    }

    /** setDamageBypassesArmor */
    public DamageSource func_76348_h() {
        bypassesArmor = true;
        return this;
    }

    public DamageSource allowInCreative() {
        creativeAllowed = true;
        return this;
    }

    public boolean harmsCreative() {
        return creativeAllowed;
    }

    public DamageSource markFire() {
        fire = true;
        return this;
    }

    public boolean isFire() {
        return fire;
    }

    @Override
    public String toString() {
        return "DamageSource(" + type + ")";
    }
}
