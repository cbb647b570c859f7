// Stand-in for Minecraft 1.14.4 (not the game): a block in one of its states.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block func_177230_c() {
        return block;
    }

    public boolean func_196958_f() {
        return block.material == Material.AIR;
    }

    /** A full cube for blocks that stop movement, empty for air, portals and fire. */
    public VoxelShape func_196952_d(IBlockReader worldIn, BlockPos pos) {
        return block.material.isSolid() ? VoxelShapes.fullCube() : VoxelShapes.empty();
    }
}
