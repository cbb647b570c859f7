/*
 * Declares ten settings under the config category and reads each one through a static accessor of
 * the same name. Creating BUILDER runs the constructor, which opens the category, lets each
 * private setter define one value with its default and comment and store the returned handle in a
 * static field, and then closes the category. setValueAndSave writes any path of a given ModConfig
 * and saves it, and reloadConfig points the spec at a freshly loaded file.
 */
package com.teldebex.vsmobs.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber
public class GeneralConfig {
    public static final String CATEGORY = "config";
    public static final String ConfigFileName = "vsmobs-general.toml";

    /**
     * The static value handles are assigned inside the constructor called here, so the accessors
     * work only after this class has initialized.
     */
    private static final Pair<GeneralConfig, ForgeConfigSpec> BUILDER = (new ForgeConfigSpec.Builder()).configure(GeneralConfig::new);
    public static final GeneralConfig BUILDER_CONFIG = BUILDER.getLeft();
    public static final ForgeConfigSpec BUILDER_SPEC = BUILDER.getRight();

    /**
     * Assigned only by loadConfig; nothing in this class reads it.
     */
    public static ModConfig Config;

    //Config作成部
    public static ForgeConfigSpec.BooleanValue SlimeAttackMode;
    public static ForgeConfigSpec.BooleanValue AllowFireballStrengthen;
    public static ForgeConfigSpec.BooleanValue AllowWeakeningWither;
    public static ForgeConfigSpec.BooleanValue EnableFallDamage;
    public static ForgeConfigSpec.BooleanValue EnableInWallDamage;
    public static ForgeConfigSpec.BooleanValue EnableDrownDamage;
    public static ForgeConfigSpec.DoubleValue SearchRange;
    public static ForgeConfigSpec.BooleanValue EnableSnowBallDamageBySnowGolem;
    public static ForgeConfigSpec.DoubleValue ExplosionRadiusByCC;
    public static ForgeConfigSpec.BooleanValue EnableDamageToMyTeamMobsByCCExplode;

    /**
     * define returns the handle that SlimeAttackMode() reads later; the default value is false.
     */
    private static void setSlimeAttackMode(ForgeConfigSpec.Builder builder){
        SlimeAttackMode = builder.comment(
                "Change attack mode of slime type mob." +
                "\\n - True: Change the attack method of slime type mob added by other Mod to processing suitable for this Mod." +
                "\\n - False: Default attack method.")
                .define("vsmobs.general.vsmmode_slimeattack",false);
    }
    /**
     * Returns the current value held by the handle; each accessor below follows the same pattern.
     */
    public static boolean SlimeAttackMode(){
        return SlimeAttackMode.get();
    }

    private static void setAllowFireballStrengthen(ForgeConfigSpec.Builder builder){
        AllowFireballStrengthen = builder.comment(
                "Allow fireballs to damage fire-resistant mobs.\\n" +
                "For example, Blaze fireball or Ghast cannon.")
                .define("vsmobs.general.allow_fireball_strengthen",false);
    }
    public static boolean AllowFireballStrengthen(){
        return AllowFireballStrengthen.get();
    }

    private static void setAllowWeakeningWither(ForgeConfigSpec.Builder builder){
        AllowWeakeningWither = builder.comment(
                "Allow weakening of the Wither.\\n" +
                "If true, auto healing is slow, armor disabled, armor value 0.")
                .define("vsmobs.general.allow_weakening_wither",false);
    }
    public static boolean AllowWeakeningWither(){
        return AllowWeakeningWither.get();
    }

    private static void setEnableFallDamage(ForgeConfigSpec.Builder builder){
        EnableFallDamage = builder.comment("Enable Mobs Fall Damage. ")
                .define("vsmobs.general.enable_fall_damage",true);
    }
    public static boolean EnableFallDamage(){
        return EnableFallDamage.get();
    }

    private static void setEnableInWallDamage(ForgeConfigSpec.Builder builder){
        EnableInWallDamage = builder.comment("Enable Mobs InWall Damage.(Damage when inside a block.)")
                .define("vsmobs.general.enable_inwall_damage",true);
    }
    public static boolean EnableInWallDamage(){
        return EnableInWallDamage.get();
    }

    private static void setEnableDrownDamage(ForgeConfigSpec.Builder builder){
        EnableDrownDamage = builder.comment("Enable Mobs Drown Damage.")
                .define("vsmobs.general.enable_drown_damage",true);
    }
    public static boolean EnableDrownDamage(){
        return EnableDrownDamage.get();
    }

    /**
     * The default is 32, and the allowed range runs from 4 to 256.
     */
    private static void setSearchRange(ForgeConfigSpec.Builder builder){
        SearchRange = builder.comment("Range that Mobs find enemies")
                .defineInRange("vsmobs.general.search_range",32.0D,4.0D,256.0D);
    }
    public static double SearchRange(){
        return SearchRange.get();
    }

    private static void setEnableSnowBallDamageBySnowGolem(ForgeConfigSpec.Builder builder){
        EnableSnowBallDamageBySnowGolem = builder.comment(
                "Enable snow ball damage by Snow Golem." +
                "\\n - True: 0.5 damage." +
                "\\n - False: 0.0 damage. (default)")
                .define("vsmobs.general.enable_snowball_damage_by_snowgolem",false);
    }
    public static boolean EnableSnowBallDamageBySnowGolem(){
        return EnableSnowBallDamageBySnowGolem.get();
    }

    /**
     * The range runs from 0 to Double.MAX_VALUE, so only negative radii fall outside it, and 0 is
     * allowed.
     */
    private static void setExplosionRadiusByCC(ForgeConfigSpec.Builder builder){
        ExplosionRadiusByCC = builder.comment("Explosion Range by Crystal Core.")
                .defineInRange("vsmobs.general.explosion_radius_cc",6.0D,0.0D,Double.MAX_VALUE);
    }
    public static double ExplosionRadiusByCC(){
        return ExplosionRadiusByCC.get();
    }

    private static void setEnableDamageToMyTeamMobsByCCExplode(ForgeConfigSpec.Builder builder){
        EnableDamageToMyTeamMobsByCCExplode = builder.comment("Enable Friendly Fire By Crystal Core.")
                .define("vsmobs.general.enable_damage_to_my_team_mobs_by_ccexplode",false);
    }
    public static boolean EnableDamageToMyTeamMobsByCCExplode(){
        return EnableDamageToMyTeamMobsByCCExplode.get();
    }

    /**
     * The order of the setter calls sets the order of the entries within the category.
     */
    public GeneralConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("General Setting").push(CATEGORY);

        setSlimeAttackMode(builder);
        setAllowFireballStrengthen(builder);
        setAllowWeakeningWither(builder);
        setEnableFallDamage(builder);
        setEnableInWallDamage(builder);
        setEnableDrownDamage(builder);
        setSearchRange(builder);
        setEnableSnowBallDamageBySnowGolem(builder);
        setExplosionRadiusByCC(builder);
        setEnableDamageToMyTeamMobsByCCExplode(builder);

        builder.pop();
    }

    //コンフィグロード
    public static void loadConfig(ModConfig config){
        Config = config;
    }

    //保存
    public static void setValueAndSave(ModConfig modConfig, String path,Object newValue){
        // path must be the full dotted path of a value, and newValue is written as given, with no
        // type or range check here, before save is called.
        modConfig.getConfigData().set(path,newValue);
        modConfig.save();
    }

    //再読み込み
    public static void reloadConfig(Path path) {
        // Opens the file at path with sync, autosave and REPLACE writing mode, loads it, and sets
        // it on BUILDER_SPEC so that every handle reads the reloaded data.
        final CommentedFileConfig configData = CommentedFileConfig.builder(path).sync().autosave().writingMode(WritingMode.REPLACE).build();
        configData.load();
        BUILDER_SPEC.setConfig(configData);
    }

    /**
     * Subscribed to config loading and reloading events; both bodies are empty.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfig.Loading configEvent) {
    }

    @SubscribeEvent
    public static void onReload(final ModConfig.ConfigReloading configEvent) {

    }

}
