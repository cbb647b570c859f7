// Stand-in for Minecraft 1.14.4 (not the game): the vanilla blocks the mod and the stand-in use.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.registry.Registry;

public class Blocks {
    /**
     * Only these nine blocks are registered, far fewer than the game's Blocks class.
     */
    public static final Block AIR = register("air", Block.Properties.of(Material.AIR));
    public static final Block field_150348_b = register("stone", Block.Properties.of(Material.field_151576_e).func_200948_a(1.5F, 6.0F));
    public static final Block BEDROCK = register("bedrock", Block.Properties.of(Material.field_151576_e).func_200948_a(-1.0F, 3600000.0F));
    public static final Block field_150480_ab = register("fire", Block.Properties.of(Material.FIRE).func_200951_a(15));
    public static final Block field_150343_Z = register("obsidian", Block.Properties.of(Material.field_151576_e).func_200948_a(50.0F, 1200.0F));
    public static final Block field_150427_aO = register("nether_portal", Block.Properties.of(Material.PORTAL).func_200948_a(-1.0F, 0.0F).func_200951_a(11));
    public static final Block field_150384_bq = register("end_portal", Block.Properties.of(Material.PORTAL).func_200948_a(-1.0F, 3600000.0F).func_200951_a(15));
    public static final Block field_150378_br = register("end_portal_frame", Block.Properties.of(Material.field_151576_e).func_200948_a(-1.0F, 3600000.0F).func_200951_a(1));
    public static final Block field_150451_bX = register("redstone_block", Block.Properties.of(Material.IRON).func_200948_a(5.0F, 6.0F));

    private static Block register(String id, Block.Properties properties) {
        return Registry.registerInto(Registry.BLOCKS, id, new Block(properties));
    }
}
