// Stand-in for Minecraft 1.14.4 (not the game): the item that places a block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block blockIn, Item.Properties builder) {
        super(builder);
        this.block = blockIn;
    }

    public Block func_179223_d() {
        return block;
    }

    /** Places the block against the clicked face, where air is; one item is used up except in creative. */
    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a().func_177972_a(context.func_196000_l());
        if (!world.func_180495_p(pos).func_196958_f()) {
            return ActionResultType.FAIL;
        }
        world.func_175656_a(pos, block.func_176223_P());
        PlayerEntity player = context.func_195999_j();
        if (player == null || !player.field_71075_bZ.field_75098_d) {
            context.getHeldStack().func_190918_g(1);
        }
        return ActionResultType.SUCCESS;
    }
}
