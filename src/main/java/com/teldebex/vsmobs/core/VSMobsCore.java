/*
 * Sets up the mod for Forge. The constructor attaches setup and config-loading listeners to the
 * mod bus, registers event handler objects on the game bus, initializes three config classes and
 * registers six COMMON config files. Common setup initializes the teams. Client setup binds a
 * renderer to each projectile, boss and crystal core entity, and a second client listener installs
 * the config screen. Each config that is loaded is routed to its own class by comparing its spec
 * with each class's spec.
 */
package com.teldebex.vsmobs.core;

import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.client.gui.config.RootConfigGui;
import com.teldebex.vsmobs.client.render.CrystalCoreRender;
import com.teldebex.vsmobs.client.render.MobRemoverBallRender;
import com.teldebex.vsmobs.client.render.SmallFireball2Render;
import com.teldebex.vsmobs.client.render.WitherMPRender;
import com.teldebex.vsmobs.config.DefaultTeamConfig;
import com.teldebex.vsmobs.config.GeneralConfig;
import com.teldebex.vsmobs.config.GroupSettingConfig;
import com.teldebex.vsmobs.config.IncludeMobsConfig;
import com.teldebex.vsmobs.config.SummonSettingConfig;
import com.teldebex.vsmobs.config.TeamSettingConfig;
import com.teldebex.vsmobs.core.register.RegisterBlock;
import com.teldebex.vsmobs.core.register.RegisterEntity;
import com.teldebex.vsmobs.core.register.RegisterItem;
import com.teldebex.vsmobs.entity.mobs.boss.WitherMPEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreBlueEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreDiamondEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreGreenEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCorePurpleEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreRedEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreYellowEntity;
import com.teldebex.vsmobs.entity.projectile.MobRemoverBallEntity;
import com.teldebex.vsmobs.entity.projectile.SmallFireball2Entity;
import com.teldebex.vsmobs.event.VSMEventHandler;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Forge finds this class by the annotation and builds it through the no-argument constructor
 * during loading. The id here should stay equal to MOD_ID, which createResouceLocation uses as the
 * namespace.
 */
@Mod("vsmobs")
public class VSMobsCore {
    public static final String MOD_ID = "vsmobs";
    public static final String MODNAME = "VSMobs 2";
    public static final String VERSION = "1.5.4";
    public static final String MOD_ACCEPTED_MC_VERSIONS = "[1.14.4]";
    public static final boolean Flag_DebugLog = true;
    public static VSMobsCore instance;

    public VSMobsCore() {
        //register Events
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setupCommon);
        // setupClient and setupGui both listen for FMLClientSetupEvent, which is only fired on the
        // physical client, so a dedicated server registers neither renderers nor the config
        // screen.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setupClient);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setupGui);
        // The lambda's parameter type is what subscribes it to ModConfigEvent. Each event carries
        // one config, and its spec is matched by identity against each class's BUILDER_SPEC; a
        // spec that matches none is ignored.
        FMLJavaModLoadingContext.get().getModEventBus().addListener((ModConfig.ModConfigEvent event) -> {
            ModConfig config = event.getConfig();
            if (config.getSpec() == GeneralConfig.BUILDER_SPEC) {
                GeneralConfig.loadConfig(config);
            } else if (config.getSpec() == IncludeMobsConfig.BUILDER_SPEC) {
                IncludeMobsConfig.loadConfig(config);
            } else if (config.getSpec() == SummonSettingConfig.BUILDER_SPEC) {
                SummonSettingConfig.loadConfig(config);
            } else if (config.getSpec() == DefaultTeamConfig.BUILDER_SPEC) {
                DefaultTeamConfig.loadConfig(config);
            } else if (config.getSpec() == TeamSettingConfig.BUILDER_SPEC) {
                TeamSettingConfig.loadConfig(config);
            } else if (config.getSpec() == GroupSettingConfig.BUILDER_SPEC) {
                GroupSettingConfig.loadConfig(config);
            }
        });

        //register EVENTBUS_EVENTS
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new VSMEventHandler());
        MinecraftForge.EVENT_BUS.register(new RegisterEntity());
        MinecraftForge.EVENT_BUS.register(new RegisterItem());
        MinecraftForge.EVENT_BUS.register(new RegisterBlock());

        // These calls are placed before the registerConfig calls below, which read BUILDER_SPEC
        // from these same classes.
        IncludeMobsConfig.init();
        SummonSettingConfig.init();
        DefaultTeamConfig.init();

        // Each COMMON config gets its own TOML file under the given name. Once Forge has loaded a
        // file, it fires the ModConfigEvent that the listener above sends to the matching
        // loadConfig.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON,IncludeMobsConfig.BUILDER_SPEC,"vsmobs-include-mobs-config.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON,SummonSettingConfig.BUILDER_SPEC,"vsmobs-summon-setting-config.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON,GroupSettingConfig.BUILDER_SPEC,"vsmobs-group-setting-config.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON,DefaultTeamConfig.BUILDER_SPEC,"vsmobs-default-team-config.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON,TeamSettingConfig.BUILDER_SPEC,"vsmobs-team-setting.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON,GeneralConfig.BUILDER_SPEC,"vsmobs-general.toml");
    }

    /**
     * The body is empty; loading config values is handled by the mod-bus lambda in the
     * constructor.
     */
    @SubscribeEvent
    public void onConfigEvent(ModConfig.ModConfigEvent event) {

    }

    public void setupCommon(final FMLCommonSetupEvent event) {
        // Runs at common setup, after the constructor has registered the configs, on both client
        // and server.
        VSMTeamManager.initVSMTeams();
    }


    public void setupClient(final FMLClientSetupEvent event) {
        // A constructor reference fits IRenderFactory here because these renderer constructors
        // take only the EntityRendererManager passed to createRenderFor.
        RenderingRegistry.registerEntityRenderingHandler(MobRemoverBallEntity.class, MobRemoverBallRender::new);
        RenderingRegistry.registerEntityRenderingHandler(SmallFireball2Entity.class, SmallFireball2Render::new);
        RenderingRegistry.registerEntityRenderingHandler(WitherMPEntity.class, WitherMPRender::new);
        // All six crystal cores share CrystalCoreRender and differ only in the texture constant
        // passed in. A new core colour needs its own entity class and its own registration in this
        // method.
        RenderingRegistry.registerEntityRenderingHandler(CrystalCoreDiamondEntity.class,new IRenderFactory<CrystalCoreDiamondEntity>() {
            @Override
            public EntityRenderer createRenderFor(EntityRendererManager manager) {
                return new CrystalCoreRender(manager, CrystalCoreRender.RL_CC_DIAMOND);
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(CrystalCoreBlueEntity.class,new IRenderFactory<CrystalCoreBlueEntity>() {
            @Override
            public EntityRenderer createRenderFor(EntityRendererManager manager) {
                return new CrystalCoreRender(manager, CrystalCoreRender.RL_CC_BLUE);
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(CrystalCoreGreenEntity.class,new IRenderFactory<CrystalCoreGreenEntity>() {
            @Override
            public EntityRenderer createRenderFor(EntityRendererManager manager) {
                return new CrystalCoreRender(manager, CrystalCoreRender.RL_CC_GREEN);
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(CrystalCorePurpleEntity.class,new IRenderFactory<CrystalCorePurpleEntity>() {
            @Override
            public EntityRenderer createRenderFor(EntityRendererManager manager) {
                return new CrystalCoreRender(manager, CrystalCoreRender.RL_CC_PURPLE);
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(CrystalCoreRedEntity.class,new IRenderFactory<CrystalCoreRedEntity>() {
            @Override
            public EntityRenderer createRenderFor(EntityRendererManager manager) {
                return new CrystalCoreRender(manager, CrystalCoreRender.RL_CC_RED);
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(CrystalCoreYellowEntity.class,new IRenderFactory<CrystalCoreYellowEntity>() {
            @Override
            public EntityRenderer createRenderFor(EntityRendererManager manager) {
                return new CrystalCoreRender(manager, CrystalCoreRender.RL_CC_YELLOW);
            }
        });
    }

    public void setupGui(final FMLClientSetupEvent event) {
        // The supplier hands Forge a factory for the config screen, so RootConfigGui needs a
        // constructor that takes the two arguments this extension point passes.
        ModLoadingContext.get().registerExtensionPoint(ExtensionPoint.CONFIGGUIFACTORY,() -> RootConfigGui::new);
    }

    /**
     * Puts a name in this mod's namespace; for example, "core" becomes vsmobs:core.
     */
    public static ResourceLocation createResouceLocation(String name) {
        return new ResourceLocation(MOD_ID, name);
    }
}
