// Stand-in for Minecraft 1.14.4 (not the game): the vanilla items the mod and the stand-in use.
package net.minecraft.item;

import net.minecraft.util.registry.Registry;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item LAVA_BUCKET = register("lava_bucket", new Item(new Item.Properties().func_200917_a(1).func_200916_a(ItemGroup.field_78026_f)));
    public static final Item field_151156_bN = register("nether_star", new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
    /**
     * A plain item, unlike Minecraft's fire charge, which lights fires when used.
     */
    public static final Item FIRE_CHARGE = register("fire_charge", new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));

    private static Item register(String id, Item item) {
        return Registry.registerInto(Registry.ITEMS, id, item);
    }
}
