// Stand-in for Minecraft 1.14.4 (not the game): damage caused by an entity.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    @Nullable
    protected final Entity source;

    public EntityDamageSource(String damageType, @Nullable Entity source) {
        super(damageType);
        this.source = source;
    }

    @Override
    @Nullable
    public Entity func_76346_g() {
        return source;
    }
}
