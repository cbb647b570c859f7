// Stand-in for Forge 1.14.4 (not Forge): Forge's registries of blocks, items and entity types.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.registry.Registry;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class, Registry.BLOCKS);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class, Registry.ITEMS);
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry(EntityType.class, Registry.field_212629_r);
}
