/*
 * Builds six team blocks and one block item for each as static constants, then hands them to
 * Forge's block and item registries from the nested RegistryEvents subscriber on the mod event
 * bus. All six blocks share one Block.Properties instance, and all six items share one
 * Item.Properties instance that puts them in the mod's creative tab. Each item copies its block's
 * registry name, so block and item IDs match. Static fields are initialized top to bottom when the
 * class loads, and the declaration order depends on that.
 */
package com.teldebex.vsmobs.core.register;

import com.teldebex.vsmobs.block.TeamBlock;
import com.teldebex.vsmobs.client.gui.tab.VSMobsItemGroup;
import com.teldebex.vsmobs.item.TeamBlockItem;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class RegisterBlock
{
    /**
     * Read from VSMobsItemGroup when this class initializes. It must stay above P_BlockItem_Team,
     * because a static field read before its initializer runs is still null.
     */
    private static final ItemGroup tab = VSMobsItemGroup.tab;

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents
    {
        @SubscribeEvent
        public static void onBlocksRegistry(final RegistryEvent.Register<Block> blockRegistryEvent)
        {
            // Each block listed here needs its item listed in onItemsRegistry, since every item is
            // built around one of these block instances.
            blockRegistryEvent.getRegistry().registerAll(
                    B_Team_Diamond,
                    B_Team_Blue,
                    B_Team_Green,
                    B_Team_Purple,
                    B_Team_Red,
                    B_Team_Yellow
            );
        }

        @SubscribeEvent
        public static void onItemsRegistry(final RegistryEvent.Register<Item> itemRegistryEvent)
        {
            itemRegistryEvent.getRegistry().registerAll(
                    BI_Team_Diamond,
                    BI_Team_Blue,
                    BI_Team_Green,
                    BI_Team_Purple,
                    BI_Team_Red,
                    BI_Team_Yellow
            );
        }
    }

    //region Blocks
    //region Team Blocks
    private static final Block.Properties P_TeamBlock = Block.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151665_m).func_200948_a(100f, 100f).func_200951_a(0).func_200947_a(SoundType.field_185851_d).func_208770_d();
    /**
     * Shared by all six team block items; func_200916_a receives the creative tab read above.
     */
    private static final Item.Properties P_BlockItem_Team = new Item.Properties().func_200916_a(tab);

    /**
     * Registry names come from constants on TeamBlock, and all six blocks are built from the same
     * P_TeamBlock instance.
     */
    public static final Block B_Team_Diamond = new TeamBlock(P_TeamBlock).setRegistryName(TeamBlock.RL_Team_Diamond);
    public static final Block B_Team_Blue = new TeamBlock(P_TeamBlock).setRegistryName(TeamBlock.RL_Team_Blue);
    public static final Block B_Team_Green = new TeamBlock(P_TeamBlock).setRegistryName(TeamBlock.RL_Team_Green);
    public static final Block B_Team_Purple = new TeamBlock(P_TeamBlock).setRegistryName(TeamBlock.RL_Team_Purple);
    public static final Block B_Team_Red = new TeamBlock(P_TeamBlock).setRegistryName(TeamBlock.RL_Team_Red);
    public static final Block B_Team_Yellow = new TeamBlock(P_TeamBlock).setRegistryName(TeamBlock.RL_Team_Yellow);

    /**
     * Items are declared after their blocks so that B_Team_Diamond is already set. If this line
     * moved above the block, the block would still be null, getRegistryName would throw and class
     * initialization would fail.
     */
    public static final Item BI_Team_Diamond = new TeamBlockItem(B_Team_Diamond, P_BlockItem_Team).setRegistryName(B_Team_Diamond.getRegistryName());
    public static final Item BI_Team_Blue = new TeamBlockItem(B_Team_Blue, P_BlockItem_Team).setRegistryName(B_Team_Blue.getRegistryName());
    public static final Item BI_Team_Green = new TeamBlockItem(B_Team_Green, P_BlockItem_Team).setRegistryName(B_Team_Green.getRegistryName());
    public static final Item BI_Team_Purple = new TeamBlockItem(B_Team_Purple, P_BlockItem_Team).setRegistryName(B_Team_Purple.getRegistryName());
    public static final Item BI_Team_Red = new TeamBlockItem(B_Team_Red, P_BlockItem_Team).setRegistryName(B_Team_Red.getRegistryName());
    public static final Item BI_Team_Yellow = new TeamBlockItem(B_Team_Yellow, P_BlockItem_Team).setRegistryName(B_Team_Yellow.getRegistryName());

    //endregion
    //endregion
}
