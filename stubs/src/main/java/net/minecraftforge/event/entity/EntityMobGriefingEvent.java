// Stand-in for Forge 1.14.4 (not Forge): asks whether a mob may change the world (break blocks, set fires).
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

public class EntityMobGriefingEvent extends EntityEvent {
    /** Null leaves the answer to the mobGriefing game rule. */
    private Boolean allowed;

    public EntityMobGriefingEvent(Entity entity) {
        super(entity);
    }

    public Boolean getAllowed() {
        return allowed;
    }

    public void setAllowed(Boolean allowed) {
        this.allowed = allowed;
    }
}
