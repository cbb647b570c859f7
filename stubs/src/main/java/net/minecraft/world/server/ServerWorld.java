// Stand-in for Minecraft 1.14.4 (not the game): the plain server world, empty (all air) when created.
// func_72835_b ticks it: every entity in it, then the removed ones leave it.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ServerWorld extends World {
    public ServerWorld() {
        super(false);
    }

    /** tick */
    public void func_72835_b(BooleanSupplier hasTimeLeft) {
        ++gameTime;
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (!entity.field_70128_L && entity.func_184187_bx() == null) {
                tickEntity(entity);
            }
        }
        field_72996_f.removeIf(entity -> entity.field_70128_L);
    }

    /** Ticks the entity, then its passengers */
    public void tickEntity(Entity entity) {
        ++entity.field_70173_aa;
        entity.func_70071_h_();
        for (Entity passenger : new ArrayList<>(entity.func_184188_bt())) {
            if (!passenger.field_70128_L && passenger.func_184187_bx() == entity) {
                ++passenger.field_70173_aa;
                passenger.tickRiding();
            }
        }
    }
}
