/*
 * Checks the mod's registration without launching the game. It subscribes the three registry-event
 * classes to a new mod event bus, then posts the block, item and entity-type events in that order.
 * It then counts the mod's entries in each registry and ties each team block to its item. It
 * checks the classes of the placer, tool, remover-ball and spawn-egg items, and matches the
 * registered entity types against RegisterEntity's fields. Last, it reads the mod's creative tab
 * contents and the Nether's monster spawn entries.
 */
package com.teldebex.vsmobs.core.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teldebex.vsmobs.block.TeamBlock;
import com.teldebex.vsmobs.client.gui.tab.VSMobsItemGroup;
import com.teldebex.vsmobs.item.MobRemoverBallItem;
import com.teldebex.vsmobs.item.PlacerCrystalCoreItem;
import com.teldebex.vsmobs.item.TeamBlockItem;
import com.teldebex.vsmobs.item.VSMToolItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.Test;

public class RegistrationTest {
    /**
     * The six team colours. Each one names a team block, its block item, a crystal-core placer and
     * a tool.
     */
    private static final String[] COLOURS = {"diamond", "blue", "green", "purple", "red", "yellow"};

    private static ResourceLocation rl(String path) {
        return new ResourceLocation("vsmobs", path);
    }

    /**
     * Paths are sorted so lists can be compared whatever order the registry returns them in.
     */
    private static List<String> modPaths(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(key -> key.getNamespace().equals("vsmobs"))
                .map(ResourceLocation::getPath).sorted().collect(Collectors.toList());
    }

    @Test
    public void registryEventsRegisterTheModsBlocksItemsAndEntityTypes() {
        // The game registers the @Mod.EventBusSubscriber classes on the mod bus, then posts the registry events.
        IEventBus modBus = new EventBus();
        for (Class<?> subscriber : new Class<?>[] {RegisterBlock.RegistryEvents.class, RegisterItem.RegistryEvents.class,
                RegisterEntity.RegistryEvents.class}) {
            // The annotation must name the mod bus, since that is the bus the registry events are
            // posted on here.
            assertEquals(Mod.EventBusSubscriber.Bus.MOD, subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus());
            modBus.register(subscriber);
        }
        // Blocks are posted before items, so each team block item can refer to the registered
        // block that the identity check below compares against.
        modBus.post(new RegistryEvent.Register<>(new ResourceLocation("block"), ForgeRegistries.BLOCKS));
        modBus.post(new RegistryEvent.Register<>(new ResourceLocation("item"), ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>(new ResourceLocation("entity_type"), ForgeRegistries.ENTITIES));

        assertEquals(6, modPaths(ForgeRegistries.BLOCKS).size());
        // 25 items in total: 6 team block items, 6 placers, 7 tools (six colours plus base), 1
        // remover ball and 5 spawn eggs.
        assertEquals(6 + 6 + 7 + 1 + 5, modPaths(ForgeRegistries.ITEMS).size());
        for (String colour : COLOURS) {
            TeamBlock block = (TeamBlock) ForgeRegistries.BLOCKS.getValue(rl("team." + colour));
            assertSame(block, ((TeamBlockItem) ForgeRegistries.ITEMS.getValue(rl("team." + colour))).func_179223_d());
            assertTrue(ForgeRegistries.ITEMS.getValue(rl("placer.crystalcore." + colour)) instanceof PlacerCrystalCoreItem);
            assertTrue(ForgeRegistries.ITEMS.getValue(rl("vsmtool." + colour)) instanceof VSMToolItem);
        }
        assertTrue(ForgeRegistries.ITEMS.getValue(rl("vsmtool.base")) instanceof VSMToolItem);
        assertTrue(ForgeRegistries.ITEMS.getValue(MobRemoverBallItem.RL) instanceof MobRemoverBallItem);
        for (String egg : new String[] {"wither", "giant", "snowgolem", "irongolem", "illusioner"}) {
            assertTrue(ForgeRegistries.ITEMS.getValue(rl("spawnegg." + egg)) instanceof SpawnEggItem);
        }
        List<String> types = new ArrayList<>();
        for (EntityType<?> type : new EntityType<?>[] {RegisterEntity.MOB_REMOVER_BALL, RegisterEntity.SMALL_FIRE_BALL_2,
                RegisterEntity.CC_DIAMOND, RegisterEntity.CC_BLUE, RegisterEntity.CC_GREEN, RegisterEntity.CC_PURPLE,
                RegisterEntity.CC_RED, RegisterEntity.CC_YELLOW, RegisterEntity.WITHER_MP}) {
            // Each field must be the very instance stored under its own registry name.
            assertSame(type, ForgeRegistries.ENTITIES.getValue(type.getRegistryName()));
            types.add(type.getRegistryName().getPath());
        }
        // Both sides are sorted, so order does not matter. Equality also shows the mod registers
        // no entity types beyond these nine.
        assertEquals(types.stream().sorted().collect(Collectors.toList()), modPaths(ForgeRegistries.ENTITIES));

        // The mod's creative tab shows the diamond placer and lists the mod's items of that tab.
        assertSame(RegisterItem.I_CrystalPlacer_Diamond, VSMobsItemGroup.tab.func_151244_d().func_77973_b());
        // The tab fills this list. 6 + 6 + 7 + 1 = 20 is the item total without the five spawn
        // eggs, so the tab must not list them.
        NonNullList<ItemStack> listed = NonNullList.func_191196_a();
        VSMobsItemGroup.tab.func_78018_a(listed);
        List<Item> tabItems = listed.stream().map(ItemStack::func_77973_b).collect(Collectors.toList());
        assertTrue(tabItems.contains(RegisterItem.I_CrystalPlacer_Diamond));
        assertTrue(tabItems.contains(RegisterBlock.BI_Team_Red));
        assertEquals(6 + 6 + 7 + 1, tabItems.size());

        // The Nether gets the wither skeleton (20, 4-4) and blaze (5, 1-4) spawn entries.
        List<String> nether = new ArrayList<>();
        // Each entry is flattened into "name number min-max", so it can be matched against the two
        // expected strings. The whole list is the failure message.
        for (Biome.SpawnListEntry entry : Biomes.field_76778_j.func_76747_a(EntityClassification.MONSTER)) {
            nether.add(entry.field_200702_b.getRegistryName() + " " + entry.field_76292_a + " " + entry.field_76301_c + "-" + entry.field_76299_d);
        }
        assertTrue(nether.toString(), nether.contains("minecraft:wither_skeleton 20 4-4"));
        assertTrue(nether.toString(), nether.contains("minecraft:blaze 5 1-4"));
    }
}
