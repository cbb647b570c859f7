// Stand-in for Minecraft 1.14.4 (not the game): an entity's synced values, each registered with a default.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Entity owner;
    private final Map<Integer, Object> values = new HashMap<>();

    public EntityDataManager(Entity entity) {
        this.owner = entity;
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
        // No cap here, while Minecraft throws once an id passes 254.
        NEXT_ID.put(clazz, id + 1);
        return serializer.createKey(id);
    }

    /** register */
    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.containsKey(key.getId())) {
            throw new IllegalArgumentException("Duplicate id value for " + key.getId() + "!");
        }
        values.put(key.getId(), value);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key.getId())) {
            throw new IllegalArgumentException("Unknown data parameter " + key.getId() + " for " + owner);
        }
        return (T) values.get(key.getId());
    }

    /** set */
    public <T> void func_187227_b(DataParameter<T> key, T value) {
        func_187225_a(key);
        // Unlike Minecraft, this never tells the owning entity that the value changed.
        values.put(key.getId(), key.getSerializer().copy(value));
    }

}
