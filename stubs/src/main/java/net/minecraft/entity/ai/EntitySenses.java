// Stand-in for Minecraft 1.14.4 (not the game): what a mob saw this tick (cached line-of-sight checks).
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class EntitySenses {
    private final MobEntity field_75526_a;
    private final List<Entity> field_75524_b = new ArrayList<>();
    private final List<Entity> field_75525_c = new ArrayList<>();

    public EntitySenses(MobEntity entity) {
        this.field_75526_a = entity;
    }

    /** tick: forgets what was seen */
    public void func_75523_a() {
        field_75524_b.clear();
        field_75525_c.clear();
    }

    /** canSee */
    public boolean func_75522_a(Entity entity) {
        if (field_75524_b.contains(entity)) {
            return true;
        } else if (field_75525_c.contains(entity)) {
            return false;
        }
        boolean seen = field_75526_a.func_70685_l(entity);
        (seen ? field_75524_b : field_75525_c).add(entity);
        return seen;
    }
}
