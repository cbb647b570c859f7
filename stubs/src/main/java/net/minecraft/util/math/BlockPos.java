// Stand-in for Minecraft 1.14.4 (not the game): a block position.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Entity entity) {
        this(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public BlockPos(Vec3d vec) {
        this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    /** add(double, double, double) */
    public BlockPos func_177963_a(double x, double y, double z) {
        // Both add methods build a new position even for a zero offset, where the game's return
        // this same position for a zero offset.
        return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    /** add(int, int, int) */
    public BlockPos func_177982_a(int x, int y, int z) {
        return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    /** down() */
    public BlockPos func_177977_b() {
        return func_177982_a(0, -1, 0);
    }

    public BlockPos up() {
        return func_177982_a(0, 1, 0);
    }

    /** offset(Direction) */
    public BlockPos func_177972_a(Direction facing) {
        return func_177982_a(facing.dx(), facing.dy(), facing.dz());
    }
}
