/*
 * Builds the mod's standalone items as static constants and registers them from a mod-bus
 * subscriber on the item registry event: six crystal core placers, seven tool variants, one mob
 * remover and five spawn eggs for vanilla entity types. Each placer is bound to one of
 * RegisterEntity's crystal core types, so initializing this class also initializes RegisterEntity.
 * Items within one group share a single Item.Properties instance, and every item except the spawn
 * eggs goes into the mod's creative tab.
 */
package com.teldebex.vsmobs.core.register;

import com.teldebex.vsmobs.client.gui.tab.VSMobsItemGroup;
import com.teldebex.vsmobs.core.VSMobsCore;
import com.teldebex.vsmobs.item.MobRemoverBallItem;
import com.teldebex.vsmobs.item.PlacerCrystalCoreItem;
import com.teldebex.vsmobs.item.VSMToolItem;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class RegisterItem
{
    /**
     * Must stay above the Properties fields that use it, or they would receive null.
     */
    private static final ItemGroup tab = VSMobsItemGroup.tab;

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents
    {
        @SubscribeEvent
        public static void onItemsRegistry(final RegistryEvent.Register<Item> itemRegistryEvent)
        {
            // All nineteen constants are listed here. A constant that is built but missing from
            // this list would never enter the item registry.
            itemRegistryEvent.getRegistry().registerAll(
                    I_CrystalPlacer_Diamond,
                    I_CrystalPlacer_Blue,
                    I_CrystalPlacer_Green,
                    I_CrystalPlacer_Purple,
                    I_CrystalPlacer_Red,
                    I_CrystalPlacer_Yellow,
                    I_VSMTool_Base,
                    I_VSMTool_Diamond,
                    I_VSMTool_Blue,
                    I_VSMTool_Green,
                    I_VSMTool_Purple,
                    I_VSMTool_Red,
                    I_VSMTool_Yellow,
                    I_MobRemover,
                    I_SpawnEgg_Wither,
                    I_SpawnEgg_Giant,
                    I_SpawnEgg_SnowGolem,
                    I_SpawnEgg_IronGolem,
                    I_SpawnEgg_Illusioner
            );
        }
    }

    //region Items
    //region Crystal Core Placers
    private static final Item.Properties P_Item_CC = new Item.Properties().func_200916_a(tab);

    /**
     * Reading RegisterEntity.CC_DIAMOND during this class's initialization initializes
     * RegisterEntity first if it hasn't been already, so the placer receives a built type rather
     * than null.
     */
    public static final Item I_CrystalPlacer_Diamond = new PlacerCrystalCoreItem(RegisterEntity.CC_DIAMOND, P_Item_CC).setRegistryName(PlacerCrystalCoreItem.RL_CC_Diamond);
    public static final Item I_CrystalPlacer_Blue = new PlacerCrystalCoreItem(RegisterEntity.CC_BLUE, P_Item_CC).setRegistryName(PlacerCrystalCoreItem.RL_CC_Blue);
    public static final Item I_CrystalPlacer_Green = new PlacerCrystalCoreItem(RegisterEntity.CC_GREEN, P_Item_CC).setRegistryName(PlacerCrystalCoreItem.RL_CC_Green);
    public static final Item I_CrystalPlacer_Purple = new PlacerCrystalCoreItem(RegisterEntity.CC_PURPLE, P_Item_CC).setRegistryName(PlacerCrystalCoreItem.RL_CC_Purple);
    public static final Item I_CrystalPlacer_Red = new PlacerCrystalCoreItem(RegisterEntity.CC_RED, P_Item_CC).setRegistryName(PlacerCrystalCoreItem.RL_CC_Red);
    public static final Item I_CrystalPlacer_Yellow = new PlacerCrystalCoreItem(RegisterEntity.CC_YELLOW, P_Item_CC).setRegistryName(PlacerCrystalCoreItem.RL_CC_Yellow);
    //endregion

    //region VS Mobs Tool
    private static final Item.Properties P_Item_VSMTool = new Item.Properties().func_200916_a(tab).func_200917_a(1);

    public static final Item I_VSMTool_Base = new VSMToolItem(P_Item_VSMTool).setRegistryName(VSMToolItem.RL_VSMTool_Base);
    public static final Item I_VSMTool_Diamond = new VSMToolItem(P_Item_VSMTool).setRegistryName(VSMToolItem.RL_VSMTool_Diamond);
    public static final Item I_VSMTool_Blue = new VSMToolItem(P_Item_VSMTool).setRegistryName(VSMToolItem.RL_VSMTool_Blue);
    public static final Item I_VSMTool_Green = new VSMToolItem(P_Item_VSMTool).setRegistryName(VSMToolItem.RL_VSMTool_Green);
    public static final Item I_VSMTool_Purple = new VSMToolItem(P_Item_VSMTool).setRegistryName(VSMToolItem.RL_VSMTool_Purple);
    public static final Item I_VSMTool_Red = new VSMToolItem(P_Item_VSMTool).setRegistryName(VSMToolItem.RL_VSMTool_Red);
    public static final Item I_VSMTool_Yellow = new VSMToolItem(P_Item_VSMTool).setRegistryName(VSMToolItem.RL_VSMTool_Yellow);
    //endregion

    //region Mob Remover
    public static final Item I_MobRemover = new MobRemoverBallItem((new Item.Properties()).func_200916_a(tab).func_200917_a(16)).setRegistryName(MobRemoverBallItem.RL);
    //endregion

    //region Spawn Eggs
    public static final Item I_SpawnEgg_Wither = new SpawnEggItem(EntityType.field_200760_az, 0, 0x494949, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName(VSMobsCore.createResouceLocation("spawnegg.wither"));
    /**
     * Each egg gets a dotted path such as "spawnegg.giant" passed to
     * VSMobsCore.createResouceLocation, so no two eggs share an ID.
     */
    public static final Item I_SpawnEgg_Giant = new SpawnEggItem(EntityType.field_200812_z, 0x00AFAF, 0x36462D, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName(VSMobsCore.createResouceLocation("spawnegg.giant"));
    public static final Item I_SpawnEgg_SnowGolem = new SpawnEggItem(EntityType.field_200745_ak, 0xFF8040, 0xFFFFFF, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName(VSMobsCore.createResouceLocation("spawnegg.snowgolem"));
    public static final Item I_SpawnEgg_IronGolem = new SpawnEggItem(EntityType.field_200757_aw, 0x804000, 0xC0C0C0, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName(VSMobsCore.createResouceLocation("spawnegg.irongolem"));
    public static final Item I_SpawnEgg_Illusioner = new SpawnEggItem(EntityType.field_200764_D, 0x135893, 0x1E1C1A, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName(VSMobsCore.createResouceLocation("spawnegg.illusioner"));
    //endregion

    //endregion
}
