// Stand-in for Minecraft 1.14.4 (not the game): an entity's synced values, each registered with a default.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Entity field_187233_c;
    private final Map<Integer, Object> field_187234_d = new HashMap<>();
    private boolean field_187237_g;

    public EntityDataManager(Entity entity) {
        this.field_187233_c = entity;
    }

    /** createKey: ids go on from the highest id of the superclasses */
    public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, IDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            if (NEXT_ID.containsKey(c)) {
                id = NEXT_ID.get(c);
                break;
            }
        }
        NEXT_ID.put(clazz, id + 1);
        return serializer.func_187161_a(id);
    }

    /** register */
    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (field_187234_d.containsKey(key.func_187155_a())) {
            throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + "!");
        }
        field_187234_d.put(key.func_187155_a(), value);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!field_187234_d.containsKey(key.func_187155_a())) {
            throw new IllegalArgumentException("Unknown data parameter " + key.func_187155_a() + " for " + field_187233_c);
        }
        return (T) field_187234_d.get(key.func_187155_a());
    }

    /** set */
    public <T> void func_187227_b(DataParameter<T> key, T value) {
        func_187225_a(key);
        field_187234_d.put(key.func_187155_a(), key.func_187156_b().func_192717_a(value));
        field_187237_g = true;
    }

}
