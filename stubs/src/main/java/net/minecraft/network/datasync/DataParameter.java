// Stand-in for Minecraft 1.14.4 (not the game): the key of one synced entity value.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final int field_187157_a;
    private final IDataSerializer<T> field_187158_b;

    public DataParameter(int id, IDataSerializer<T> serializer) {
        this.field_187157_a = id;
        this.field_187158_b = serializer;
    }

    public int func_187155_a() {
        return field_187157_a;
    }

    public IDataSerializer<T> func_187156_b() {
        return field_187158_b;
    }
}
