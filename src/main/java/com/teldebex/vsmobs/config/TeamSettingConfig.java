/*
 * Defines the team settings spec: for each of six teams, a name-tag display mode string and a
 * crystal core HP value, all under the "config" category. Building BUILDER runs the constructor,
 * which assigns every ConfigValue field, so the getters depend on this class having been
 * initialized and a config being attached to BUILDER_SPEC. GetFlag maps a team name to its display
 * mode. setValueAndSave writes one path into a given ModConfig and saves it.
 */
package com.teldebex.vsmobs.config;

import com.teldebex.vsmobs.ai.team.VSMTeam;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber
public class TeamSettingConfig {
    public static final String CATEGORY = "config";
    public static final String ConfigFileName = "vsmobs-team-setting.toml";
    /**
     * configure runs the constructor during static initialization and assigns the twelve
     * ConfigValue fields. The Flag_ strings it uses as defaults are compile-time constants, so
     * their values are available there even though they are declared after this line.
     */
    private static final Pair<TeamSettingConfig, ForgeConfigSpec> BUILDER = new ForgeConfigSpec.Builder()
            .configure(TeamSettingConfig::new);
    public static final TeamSettingConfig BUILDER_CONFIG = BUILDER.getLeft();
    public static final ForgeConfigSpec BUILDER_SPEC = BUILDER.getRight();

    /**
     * Only loadConfig touches this field; setValueAndSave works on the ModConfig it is given
     * instead.
     */
    public static ModConfig Config;

    // Name Tag
    public static final String Flag_DisplayTeamColor  = "Show Name and Color";
    public static final String Flag_DisplayNotTeamColor  = "Show only Name";
    public static final String Flag_HideName = "Hide Name";
    /**
     * The mutable list of display modes. Nothing in this class checks a stored name-tag value
     * against it, so the getters return whatever text the file holds.
     */
    public static final List<String> SWITHES = new ArrayList<>(Arrays.asList(Flag_DisplayTeamColor, Flag_DisplayNotTeamColor, Flag_HideName));

    public static ForgeConfigSpec.ConfigValue<String> DisplayNameTagDiamond;
    private static void setDisplayNameTagDiamond(ForgeConfigSpec.Builder BUILDER) {
        // The key nests under the "config" category pushed by the constructor, with
        // Flag_DisplayTeamColor as its default. The other five teams follow the same pattern, each
        // with its own key.
        DisplayNameTagDiamond = BUILDER
                .comment("Specify the name tag display pattern for Diamond Team mobs.")
                .define("vsmobs.teamsetting.diamond.nametag",
                        Flag_DisplayTeamColor);
    }
    public static String DisplayNameTagDiamond() {
        return DisplayNameTagDiamond.get();
    }

    public static ForgeConfigSpec.ConfigValue<String> DisplayNameTagBlue;
    private static void setDisplayNameTagBlue(ForgeConfigSpec.Builder BUILDER) {
        DisplayNameTagBlue = BUILDER
                .comment("Specify the name tag display pattern for Blue Team mobs.")
                .define("vsmobs.teamsetting.blue.nametag",
                        Flag_DisplayTeamColor);
    }
    public static String DisplayNameTagBlue() {
        return DisplayNameTagBlue.get();
    }

    public static ForgeConfigSpec.ConfigValue<String> DisplayNameTagGreen;
    private static void setDisplayNameTagGreen(ForgeConfigSpec.Builder BUILDER) {
        DisplayNameTagGreen = BUILDER
                .comment("Specify the name tag display pattern for Green Team mobs.")
                .define("vsmobs.teamsetting.green.nametag",
                        Flag_DisplayTeamColor);
    }
    public static String DisplayNameTagGreen() {
        return DisplayNameTagGreen.get();
    }

    public static ForgeConfigSpec.ConfigValue<String> DisplayNameTagPurple;
    private static void setDisplayNameTagPurple(ForgeConfigSpec.Builder BUILDER) {
        DisplayNameTagPurple = BUILDER
                .comment("Specify the name tag display pattern for Purple Team mobs.")
                .define("vsmobs.teamsetting.purple.nametag",
                        Flag_DisplayTeamColor);
    }
    public static String DisplayNameTagPurple() {
        return DisplayNameTagPurple.get();
    }

    public static ForgeConfigSpec.ConfigValue<String> DisplayNameTagRed;
    private static void setDisplayNameTagRed(ForgeConfigSpec.Builder BUILDER) {
        DisplayNameTagRed = BUILDER
                .comment("Specify the name tag display pattern for Red Team mobs.")
                .define("vsmobs.teamsetting.red.nametag",
                        Flag_DisplayTeamColor);
    }
    public static String DisplayNameTagRed() {
        return DisplayNameTagRed.get();
    }

    public static ForgeConfigSpec.ConfigValue<String> DisplayNameTagYellow;
    private static void setDisplayNameTagYellow(ForgeConfigSpec.Builder BUILDER) {
        DisplayNameTagYellow = BUILDER
                .comment("Specify the name tag display pattern for Yellow Team mobs.")
                .define("vsmobs.teamsetting.yellow.nametag",
                        Flag_DisplayTeamColor);
    }
    public static String DisplayNameTagYellow() {
        return DisplayNameTagYellow.get();
    }

    /**
     * All six checks run and none returns early, so if two team constants shared a name, the last
     * match would win. An unknown team keeps Flag_DisplayTeamColor, and a null team throws at the
     * first equals.
     */
    public static String GetFlag(String team)
    {
        String result = TeamSettingConfig.Flag_DisplayTeamColor;
        if(team.equals(VSMTeam.TEAM_DIAMOND.TEAM)){ result = DisplayNameTagDiamond(); }
        if(team.equals(VSMTeam.TEAM_BLUE.TEAM)){ result = DisplayNameTagBlue(); }
        if(team.equals(VSMTeam.TEAM_GREEN.TEAM)){ result = DisplayNameTagGreen(); }
        if(team.equals(VSMTeam.TEAM_PURPLE.TEAM)){ result = DisplayNameTagPurple(); }
        if(team.equals(VSMTeam.TEAM_RED.TEAM)){ result = DisplayNameTagRed(); }
        if(team.equals(VSMTeam.TEAM_YELLOW.TEAM)){ result = DisplayNameTagYellow(); }
        return result;
    }

    // Core Setting
    public static ForgeConfigSpec.DoubleValue HP_CC_DIAMOND;
    private static void setHP_CC_DIAMOND(ForgeConfigSpec.Builder BUILDER) {
        // Allowed range is 1 to Double.MAX_VALUE, with a default of 200. The other five core HP
        // values use the same bounds.
        HP_CC_DIAMOND = BUILDER
                .comment("HP of Crystal Core Diamond.")
                .defineInRange("vsmobs.teamsetting.diamond.corehp", 200D,1D, Double.MAX_VALUE);
    }
    public static double HP_CC_DIAMOND() {
        return HP_CC_DIAMOND.get();
    }

    public static ForgeConfigSpec.DoubleValue HP_CC_BLUE;
    private static void setHP_CC_BLUE(ForgeConfigSpec.Builder BUILDER) {
        HP_CC_BLUE = BUILDER
                .comment("HP of Crystal Core Blue.")
                .defineInRange("vsmobs.teamsetting.blue.corehp", 200D,1D, Double.MAX_VALUE);
    }
    public static double HP_CC_BLUE() {
        return HP_CC_BLUE.get();
    }

    public static ForgeConfigSpec.DoubleValue HP_CC_GREEN;
    private static void setHP_CC_GREEN(ForgeConfigSpec.Builder BUILDER) {
        HP_CC_GREEN = BUILDER
                .comment("HP of Crystal Core Green.")
                .defineInRange("vsmobs.teamsetting.green.corehp", 200D,1D, Double.MAX_VALUE);
    }
    public static double HP_CC_GREEN() {
        return HP_CC_GREEN.get();
    }

    public static ForgeConfigSpec.DoubleValue HP_CC_PURPLE;
    private static void setHP_CC_PURPLE(ForgeConfigSpec.Builder BUILDER) {
        HP_CC_PURPLE = BUILDER
                .comment("HP of Crystal Core Purple.")
                .defineInRange("vsmobs.teamsetting.purple.corehp", 200D,1D, Double.MAX_VALUE);
    }
    public static double HP_CC_PURPLE() {
        return HP_CC_PURPLE.get();
    }

    public static ForgeConfigSpec.DoubleValue HP_CC_RED;
    private static void setHP_CC_RED(ForgeConfigSpec.Builder BUILDER) {
        HP_CC_RED = BUILDER
                .comment("HP of Crystal Core Red.")
                .defineInRange("vsmobs.teamsetting.red.corehp", 200D,1D, Double.MAX_VALUE);
    }
    public static double HP_CC_RED() {
        return HP_CC_RED.get();
    }

    public static ForgeConfigSpec.DoubleValue HP_CC_YELLOW;
    private static void setHP_CC_YELLOW(ForgeConfigSpec.Builder BUILDER) {
        HP_CC_YELLOW = BUILDER
                .comment("HP of Crystal Core Yellow.")
                .defineInRange("vsmobs.teamsetting.yellow.corehp", 200D,1D, Double.MAX_VALUE);
    }
    public static double HP_CC_YELLOW() {
        return HP_CC_YELLOW.get();
    }


    /**
     * Each set call must run between push and pop so its key lands under CATEGORY. Their order
     * sets the order of the keys in the spec: first the six name tags, then the six core HP
     * values.
     */
    public TeamSettingConfig(ForgeConfigSpec.Builder builder) {
        // TeamSetting
        {
            {
                builder.comment("Team Setting").push(CATEGORY);

                setDisplayNameTagDiamond(builder);
                setDisplayNameTagBlue(builder);
                setDisplayNameTagGreen(builder);
                setDisplayNameTagPurple(builder);
                setDisplayNameTagRed(builder);
                setDisplayNameTagYellow(builder);

                setHP_CC_DIAMOND(builder);
                setHP_CC_BLUE(builder);
                setHP_CC_GREEN(builder);
                setHP_CC_PURPLE(builder);
                setHP_CC_RED(builder);
                setHP_CC_YELLOW(builder);

                builder.pop();
            }
        }
    }

    public static void loadConfig(ModConfig config) {
        Config = config;
    }

    /**
     * newValue is stored as given, with no range or mode check here, and path uses the config
     * data's dotted path form. The ModConfig argument is used, not the static Config field.
     */
    public static void setValueAndSave(ModConfig modConfig, String path, Object newValue){
        modConfig.getConfigData().set(path, newValue );
        modConfig.save();
    }

    /**
     * Builds a synced, autosaving file config at path with REPLACE writing, loads it, and attaches
     * it to the spec so the getters read this file afterwards.
     */
    public static void reloadConfig(Path path){
        final CommentedFileConfig configData = CommentedFileConfig.builder(path)
                .sync()
                .autosave()
                .writingMode(WritingMode.REPLACE)
                .build();

        configData.load();
        BUILDER_SPEC.setConfig(configData);
    }

    /**
     * Both handlers are empty, so loading and reloading events cause no work in this class.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfig.Loading configEvent) {
    }

    @SubscribeEvent
    public static void onReload(final ModConfig.ConfigReloading configEvent) {
    }
}
