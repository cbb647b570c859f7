// Stand-in for Minecraft 1.14.4 (not the game): the block tags the mod reads.
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;

public class BlockTags {
    /** Blocks a wither cannot break (of the blocks this stand-in has). */
    public static final Tag<Block> field_219755_X = new Tag<>(new ResourceLocation("wither_immune"),
            Blocks.BEDROCK, Blocks.field_150384_bq, Blocks.field_150378_br);
}
