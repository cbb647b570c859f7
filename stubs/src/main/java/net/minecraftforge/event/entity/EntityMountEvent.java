// Stand-in for Forge 1.14.4 (not Forge): posted when an entity starts or stops riding another; cancelled = no change.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EntityMountEvent extends EntityEvent {
    private final Entity entityMounting;
    private final Entity entityBeingMounted;
    private final boolean isMounting;

    /**
     * Forge's event also holds the world and offers isDismounting(); this stub has neither.
     */
    public EntityMountEvent(Entity entityMounting, Entity entityBeingMounted, boolean isMounting) {
        super(entityMounting);
        this.entityMounting = entityMounting;
        this.entityBeingMounted = entityBeingMounted;
        this.isMounting = isMounting;
    }

    public Entity getEntityMounting() {
        return entityMounting;
    }

    public Entity getEntityBeingMounted() {
        return entityBeingMounted;
    }

    public boolean isMounting() {
        return isMounting;
    }
}
