// Stand-in for Minecraft 1.14.4 (not the game): how a synced value is copied (values here are never sent).
package net.minecraft.network.datasync;

public interface IDataSerializer<T> {
    /** createKey */
    default DataParameter<T> func_187161_a(int id) {
        return new DataParameter<>(id, this);
    }

    /** copyValue */
    T func_192717_a(T value);
}
