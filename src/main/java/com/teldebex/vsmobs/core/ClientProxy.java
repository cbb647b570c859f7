/*
 * Client-side setup for the vsmobs mod, layered over CommonProxy so that each lifecycle phase
 * first runs the shared work and then adds client-only steps. preInit registers renderer factories
 * for the crystal cores, the pig zombie, the wither and the thrown remover ball, then adds spawn
 * eggs for several vanilla mobs. init sets up the config GUI through ConfigManager. The static
 * helpers map item and block metadata values to model locations under the vsmobs domain, with
 * names built as a prefix, a base name and an optional suffix.
 */
package com.teldebex.vsmobs.core;

import com.teldebex.vsmobs.block.BlockTeam;
import com.teldebex.vsmobs.client.render.RenderCrystalCoreBase;
import com.teldebex.vsmobs.client.render.RenderMobRemoverBall;
import com.teldebex.vsmobs.client.render.RenderWitherVSM;
import com.teldebex.vsmobs.config.ConfigManager;
import com.teldebex.vsmobs.entity.mobs.boss.EntityWitherVSM;
import com.teldebex.vsmobs.entity.mobs.monster.EntityPigZombieVSM;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreBlue;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreDiamond;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreGreen;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCorePurple;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreRed;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreYellow;
import com.teldebex.vsmobs.entity.projectile.EntityMobRemoverBall;
import com.teldebex.vsmobs.item.ItemCrystalEntityPlacer;
import com.teldebex.vsmobs.item.ItemVSMTool;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPigZombie;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.monster.EntityGiantZombie;
import net.minecraft.entity.monster.EntityIllusionIllager;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntitySnowman;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;

public class ClientProxy extends CommonProxy {
    /**
     * Variant passed to every ModelResourceLocation built here, so each item and block maps to the
     * inventory variant of its model file.
     */
    private static final String registItemType = "inventory";

    @Override
    public void preInit(FMLPreInitializationEvent e)
    {
        // The common phase runs before the client-only steps, so anything CommonProxy sets up in
        // preInit already exists when renderers and eggs are registered.
        super.preInit(e);
        initRendering();
        initEggEntity();
    }

    @Override
    public void init(FMLInitializationEvent e)
    {
        super.init(e);
        // The config GUI is set up only after the common init has finished.
        ConfigManager.initConfigGui();
    }

    @Override
    public void postInit(FMLPostInitializationEvent e)
    {
        super.postInit(e);
    }


    /**
     * ItemのResourceLocation登録
     */
    public static void initItemResourceLocation()
    {
        // VSM Tool
        for(int i=0;i<ItemVSMTool.EnumType.values().length;i++) {
            // The loop index doubles as the stack metadata and as the index into values(), so
            // metadata i always pairs with the i-th enum constant. With "vsmtool" and a constant
            // whose func_176610_l string is s, the model is vsmobs:item_vsmtool_s#inventory.
            registerItemResourceLocation(VSMobsCore.VSMTool, i, "vsmtool",
                    ItemVSMTool.EnumType.values()[i].func_176610_l(), registItemType);
        }
        // CrystalEntity Placer
        for(int i=0;i<ItemCrystalEntityPlacer.EnumType.values().length;i++) {
            // Same pattern as the tool loop, giving vsmobs:item_crystal_placer_<constant
            // string>#inventory for metadata 0 up to the last constant.
            registerItemResourceLocation(VSMobsCore.CrystalPlacer, i, "crystal_placer",
                    ItemCrystalEntityPlacer.EnumType.values()[i].func_176610_l(), registItemType);
        }
        // Mob Remover Ball
        registerItemResourceLocation(VSMobsCore.MobRemoverBall, 0, "mob_remover",registItemType);
        // Team Block
        for(int i=0;i<BlockTeam.EnumType.values().length;i++){
            // Blocks use the block_ prefix, and the model comes from the block's item form.
            // Metadata i resolves to vsmobs:block_<BlockTeam.ItemName>_<string of constant
            // i>#inventory.
            registerBlockResourceLocation(VSMobsCore.TeamBlock, i, BlockTeam.ItemName,
                    BlockTeam.EnumType.values()[i].func_176610_l(), registItemType);
        }
    }

    /**
     * Entity Rendering(Client側の方で登録する)
     */
    private static void initRendering()
    {
        // Forge takes a factory rather than a renderer, because the RenderManager a renderer needs
        // is only handed over when the factory is called later. All six crystal cores share
        // RenderCrystalCoreBase and differ only in the name string. The four numeric arguments are
        // the same for each core.
        RenderingRegistry.registerEntityRenderingHandler(EntityCrystalCoreDiamond.class, new IRenderFactory<EntityCrystalCoreDiamond>() {
            @Override
            public Render<EntityCrystalCoreDiamond> createRenderFor(RenderManager manager) {
                return new RenderCrystalCoreBase(manager
                        , "crystal_core_diamond", 0, 16777215, 0, 16777215);
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityCrystalCoreBlue.class, new IRenderFactory<EntityCrystalCoreBlue>() {
            @Override
            public Render<EntityCrystalCoreBlue> createRenderFor(RenderManager manager) {
                return new RenderCrystalCoreBase(manager
                        , "crystal_core_blue", 0, 16777215, 0, 16777215);
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityCrystalCoreGreen.class, new IRenderFactory<EntityCrystalCoreGreen>() {
            @Override
            public Render<EntityCrystalCoreGreen> createRenderFor(RenderManager manager) {
                return new RenderCrystalCoreBase(manager
                        , "crystal_core_green", 0, 16777215, 0, 16777215);
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityCrystalCorePurple.class, new IRenderFactory<EntityCrystalCorePurple>() {
            @Override
            public Render<EntityCrystalCorePurple> createRenderFor(RenderManager manager) {
                return new RenderCrystalCoreBase(manager
                        , "crystal_core_purple", 0, 16777215, 0, 16777215);
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityCrystalCoreRed.class, new IRenderFactory<EntityCrystalCoreRed>() {
            @Override
            public Render<EntityCrystalCoreRed> createRenderFor(RenderManager manager) {
                return new RenderCrystalCoreBase(manager
                        , "crystal_core_red", 0, 16777215, 0, 16777215);
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityCrystalCoreYellow.class, new IRenderFactory<EntityCrystalCoreYellow>() {
            @Override
            public Render<EntityCrystalCoreYellow> createRenderFor(RenderManager manager) {
                return new RenderCrystalCoreBase(manager
                        , "crystal_core_yellow", 0, 16777215, 0, 16777215);
            }
        });

        RenderingRegistry.registerEntityRenderingHandler(EntityPigZombieVSM.class, new IRenderFactory<EntityPigZombieVSM>() {
            @Override
            public Render<EntityPigZombieVSM> createRenderFor(RenderManager manager) {
                // The raw Render cast lets the vanilla pig zombie renderer be returned as
                // Render<EntityPigZombieVSM>, which skips the generic type check.
                return (Render) new RenderPigZombie(manager);
            }
        });

        RenderingRegistry.registerEntityRenderingHandler(EntityWitherVSM.class, new IRenderFactory<EntityWitherVSM>() {
            @Override
            public Render<EntityWitherVSM> createRenderFor(RenderManager manager) {
                return new RenderWitherVSM(manager);
            }
        });

        RenderingRegistry.registerEntityRenderingHandler(EntityMobRemoverBall.class, new IRenderFactory<EntityMobRemoverBall>() {
            @Override
            public Render<EntityMobRemoverBall> createRenderFor(RenderManager manager) {
                // The renderer gets the MobRemoverBall item and a value taken from the Minecraft
                // instance. Fetching that value inside the factory means it is read when the
                // renderer is built, not while preInit registers the factory.
                return new RenderMobRemoverBall<EntityMobRemoverBall>(manager, VSMobsCore.MobRemoverBall, Minecraft.func_71410_x().func_175599_af());
            }
        });
    }

    /**
     * Egg登録
     */
    private static void initEggEntity()
    {
        // Each call adds a spawn egg for a vanilla entity, keyed by the value EntityList returns
        // for its class. The two ints are the egg's primary and secondary colours, written in
        // decimal here and in hex on the following lines.
        EntityRegistry.registerEgg(EntityList.func_191306_a(EntityGiantZombie.class),44975, 3556909);
        EntityRegistry.registerEgg(EntityList.func_191306_a(EntityWither.class),0x000000, 0x494949);
        EntityRegistry.registerEgg(EntityList.func_191306_a(EntitySnowman.class),0xFF8040, 0xFFFFFF);
        EntityRegistry.registerEgg(EntityList.func_191306_a(EntityIronGolem.class),0x804000, 0xC0C0C0);
        EntityRegistry.registerEgg(EntityList.func_191306_a(EntityIllusionIllager.class),0x135893, 0x1E1C1A);
    }


    /**
     * <pre>
     * 汎用的なItemResourceLocation
     * </pre>
     * @param item
     * @param stackInfo
     * @param name
     * @param inventory
     */
    private static void registerItemResourceLocation(Item item, int stackInfo, String name, String inventory)
    {
        // Single-model form with no suffix. For example, ("mob_remover", "inventory") at metadata
        // 0 gives vsmobs:item_mob_remover#inventory. The mapping is kept by ModelLoader and read
        // when item models are loaded.
        ModelLoader.setCustomModelResourceLocation(item, stackInfo,
                new ModelResourceLocation(new ResourceLocation(
                        "vsmobs","item_" +name), inventory));
    }

    /**
     * <pre>
     * 汎用的なItemResourceLocation
     * </pre>
     * @param item
     * @param stackInfo
     * @param name
     * @param name1 name+"_"+name1で指定
     * @param inventory
     */
    private static void registerItemResourceLocation(Item item, int stackInfo, String name, String name1, String inventory)
    {
        // Suffixed form: name and name1 are joined by an underscore after the item_ prefix, so
        // ("crystal_placer", "red") would give vsmobs:item_crystal_placer_red.
        ModelLoader.setCustomModelResourceLocation(item, stackInfo,
                new ModelResourceLocation(new ResourceLocation(
                        "vsmobs","item_" +name+"_"+name1), inventory));
    }

    /**
     * <pre>
     * 汎用的なBlockResourceLocation
     * </pre>
     * @param block
     * @param stackInfo
     * @param name
     * @param inventory
     */
    private static void registerBlockResourceLocation(Block block, int stackInfo, String name, String inventory)
    {
        // Blocks are looked up through their item form, because inventory models are attached to
        // items. The location uses the block_ prefix instead of item_.
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), stackInfo,
                new ModelResourceLocation(new ResourceLocation(
                        "vsmobs","block_" +name), inventory));
    }

    /**
     * <pre>
     * 汎用的なBlockResourceLocation
     * </pre>
     * @param block
     * @param stackInfo
     * @param name
     * @param name1 name+"_"+name1で指定
     * @param inventory
     */
    private static void registerBlockResourceLocation(Block block, int stackInfo, String name, String name1, String inventory)
    {
        // Suffixed block form that builds block_<name>_<name1>. This is the overload the TeamBlock
        // loop calls, with one call for each enum constant.
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), stackInfo,
                new ModelResourceLocation(new ResourceLocation(
                        "vsmobs","block_" +name+"_"+name1), inventory));
    }
}
