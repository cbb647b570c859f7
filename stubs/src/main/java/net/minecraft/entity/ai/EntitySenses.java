// Stand-in for Minecraft 1.14.4 (not the game): what a mob saw this tick (cached line-of-sight checks).
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class EntitySenses {
    private final MobEntity mob;
    private final List<Entity> seenEntities = new ArrayList<>();
    private final List<Entity> unseenEntities = new ArrayList<>();

    public EntitySenses(MobEntity entity) {
        this.mob = entity;
    }

    /** Forgets what was seen */
    public void clear() {
        seenEntities.clear();
        unseenEntities.clear();
    }

    /** canSee */
    public boolean func_75522_a(Entity entity) {
        if (seenEntities.contains(entity)) {
            return true;
        } else if (unseenEntities.contains(entity)) {
            return false;
        }
        boolean seen = mob.func_70685_l(entity);
        (seen ? seenEntities : unseenEntities).add(entity);
        return seen;
    }
}
