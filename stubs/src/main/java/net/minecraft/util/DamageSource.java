// Stand-in for Minecraft 1.14.4 (not the game): the kind and cause of damage.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractFireballEntity;
import net.minecraft.world.Explosion;

public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    public static final DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
    public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();

    public final String field_76373_n;
    private boolean field_76374_o;
    private boolean field_76385_p;
    private boolean field_76384_q;
    private boolean field_76378_k;
    private boolean field_76386_r;
    private boolean field_76375_l;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    /** causeMobDamage */
    public static DamageSource func_76358_a(LivingEntity mob) {
        return new EntityDamageSource("mob", mob);
    }

    /** causeThrownDamage */
    public static DamageSource func_76356_a(Entity source, @Nullable Entity indirect) {
        return new IndirectEntityDamageSource("thrown", source, indirect).func_76349_b();
    }

    /** causeFireballDamage */
    public static DamageSource func_76362_a(AbstractFireballEntity fireball, @Nullable Entity indirect) {
        return indirect == null ? new IndirectEntityDamageSource("onFire", fireball, fireball).func_76361_j().func_76349_b()
            : new IndirectEntityDamageSource("fireball", fireball, indirect).func_76361_j().func_76349_b();
    }

    /** causeExplosionDamage(Explosion): the exploder is the true source; none without an exploder */
    public static DamageSource func_94539_a(@Nullable Explosion explosion) {
        Entity exploder = explosion == null ? null : explosion.func_94613_c();
        return exploder != null ? new EntityDamageSource("explosion.player", exploder).func_94540_d()
            : new DamageSource("explosion").func_94540_d();
    }

    /** getDamageType */
    public String func_76355_l() {
        return field_76373_n;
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
        field_76374_o = true;
        return this;
    }

    /** setDamageAllowedInCreativeMode */
    public DamageSource func_76359_i() {
        field_76385_p = true;
        return this;
    }

    /** canHarmInCreative */
    public boolean func_76357_e() {
        return field_76385_p;
    }

    /** setFireDamage */
    public DamageSource func_76361_j() {
        field_76384_q = true;
        return this;
    }

    /** isFireDamage */
    public boolean func_76347_k() {
        return field_76384_q;
    }

    /** setProjectile */
    public DamageSource func_76349_b() {
        field_76378_k = true;
        return this;
    }

    /** setExplosion */
    public DamageSource func_94540_d() {
        field_76386_r = true;
        return this;
    }

    /** setMagicDamage */
    public DamageSource func_82726_p() {
        field_76375_l = true;
        return this;
    }

    @Override
    public String toString() {
        return "DamageSource(" + field_76373_n + ")";
    }
}
