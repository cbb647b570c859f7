// Stand-in for Minecraft 1.14.4 (not the game): how a synced value is copied (values here are never sent).
package net.minecraft.network.datasync;

public interface IDataSerializer<T> {
    /** createKey */
    default DataParameter<T> createKey(int id) {
        return new DataParameter<>(id, this);
    }

    T copy(T value);
}
