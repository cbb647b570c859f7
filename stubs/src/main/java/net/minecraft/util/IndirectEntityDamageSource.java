// Stand-in for Minecraft 1.14.4 (not the game): damage by a projectile (immediate) on behalf of its thrower (true source).
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity indirectSource;

    public IndirectEntityDamageSource(String damageType, Entity source, @Nullable Entity indirect) {
        super(damageType, source);
        this.indirectSource = indirect;
    }

    @Override
    @Nullable
    public Entity func_76364_f() {
        return source;
    }

    @Override
    @Nullable
    public Entity func_76346_g() {
        return indirectSource;
    }
}
