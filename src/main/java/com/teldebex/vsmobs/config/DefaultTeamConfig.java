/*
 * Keeps one string setting that lists entity-to-team entries, separated by commas, in the form
 * id?Team=name&..., and parses that setting on demand. The lookup methods split the current value
 * on commas and compare the text before the first '?' of each entry with an entity id. Load clears
 * the default teams in VSMTeamManager and then re-adds each entry whose id resolves to an entity
 * type and whose team passes checkVSMTeam. Creating BUILDER runs the constructor, which fills the
 * exclusion list that getData uses when it groups registered entity ids by namespace. loadConfig
 * must run before setValueAndSave.
 */
package com.teldebex.vsmobs.config;

import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.entity.mobs.boss.WitherMPEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreBlueEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreDiamondEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreGreenEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCorePurpleEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreRedEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreYellowEntity;
import com.teldebex.vsmobs.entity.projectile.MobRemoverBallEntity;
import com.teldebex.vsmobs.entity.projectile.SmallFireball2Entity;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber
public class DefaultTeamConfig {
    /**
     * Holds registry ids as strings so that getData can compare them with
     * ResourceLocation.toString(); init refills it each time the constructor runs.
     */
    private static final List<String> DontUseEntity = new ArrayList<>();
    private static final String split = ",";

    public static final String CATEGORY = "defaultteam";
    public static final String ConfigFileName = "vsmobs-default-team-config.toml";

    /**
     * configure calls the constructor here, and the constructor assigns the static
     * DEFAULT_TEAM_RESOURCES handle as a side effect, so the handle is set once this class has
     * initialized.
     */
    private static final Pair<DefaultTeamConfig, ForgeConfigSpec> BUILDER = (new ForgeConfigSpec.Builder()).configure(DefaultTeamConfig::new);
    public static final DefaultTeamConfig BUILDER_CONFIG = BUILDER.getLeft();
    public static final ForgeConfigSpec BUILDER_SPEC = BUILDER.getRight();

    public static ModConfig Config;

    //Config作成部
    public static ForgeConfigSpec.ConfigValue<String> DEFAULT_TEAM_RESOURCES;

    private static void setDEFAULT_TEAM_RESOURCES(ForgeConfigSpec.Builder build){
        DEFAULT_TEAM_RESOURCES = build.define("vsmobs.defaultteam","");
    }

    public static String DEFAULT_TEAM_RESOURCES(){
        return DEFAULT_TEAM_RESOURCES.get();
    }

    //Configにレジストリーネームが存在するか
    public static boolean isExist(String path){
        // An empty setting skips the split, because splitting "" on commas gives one empty entry.
        // Entries are not trimmed, so in "a?Team=x, b?Team=y" the second id is " b", with a
        // leading space.
        if (!DEFAULT_TEAM_RESOURCES.get().equals("")) {
            //分割
            List<String> list = Arrays.asList(DEFAULT_TEAM_RESOURCES.get().split(split));

            //存在検索
            for (String default_team_data : list){
                // An entry counts when its whole id (the text before '?') is path.
                if (default_team_data.split("\\?")[0].equals(path)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When two entries share an id, the first one in the list is returned here, while
     * getConfigDataList keeps the last one.
     */
    public static String getConfigData(String path){
        // Returns the whole entry whose id (the text before '?') is path, query and all, or "".
        if (!DEFAULT_TEAM_RESOURCES.get().equals("")) {
            //分割
            List<String> list = Arrays.asList(DEFAULT_TEAM_RESOURCES.get().split(split));

            //存在検索
            for (String default_team_data : list){
                if (default_team_data.split("\\?")[0].equals(path)){
                    return default_team_data;
                }
            }
        }
        return "";
    }

    /**
     * Maps each entity id to its full entry and keeps only entries that carry a Team query; a
     * later entry with the same id replaces an earlier one.
     */
    public static Map<String,String> getConfigDataList(){
        Map<String,String> configDataList = new HashMap<>();

        if (!DEFAULT_TEAM_RESOURCES.get().equals("")) {
            //分割
            List<String> list = Arrays.asList(DEFAULT_TEAM_RESOURCES.get().split(split));

            for (String group_setting_data : list){
                // The pattern needs at least one character and then "?Team=", so Team must be the
                // first parameter after a '?'; "zombie?x=1&Team=red" is dropped.
                if (group_setting_data.matches(".+\\?Team=.*")){
                    configDataList.put(group_setting_data.split("\\?")[0],group_setting_data);
                }
            }
        }

        return configDataList;
    }

    /**
     * Returns "" when no entry has this id, because getConfigData then returns "" and getTeam
     * rejects it.
     */
    public static String getTeamByResourcePath(String path){
        //Configにレジストリーネームが存在するか
        String defaut_team_data = getConfigData(path);

        return getTeam(defaut_team_data);
    }

    /**
     * Example: "minecraft:zombie?Team=red&x=1" splits into the id "minecraft:zombie" and the query
     * "Team=red&x=1". The query splits on '&' into "Team=red" and "x=1", and the first part gives
     * the key "Team" and the value "red". The result is "" when the pattern fails, the id resolves
     * to no entity type, or no key starts with "Team".
     */
    public static String getTeam(String default_team_data){
        String team = "";
        //文字確認
        if (default_team_data.matches(".+\\?Team=.*")){

            Optional<EntityType<?>> entity = EntityType.func_220327_a(default_team_data.split("\\?")[0]);
            // Only the text between the first and second '?' is read as the query; anything after
            // a second '?' is ignored.
            List<String> DefaultTeamData = Arrays.asList(default_team_data.split("\\?")[1].split("&"));

            if(entity.isPresent()){
                for (String data : DefaultTeamData){

                    // "Team=" splits to just ["Team"] because String.split drops trailing empty
                    // strings, so the guarded index gives the value "".
                    String[] data_arr = data.split("=");
                    String key = data_arr.length > 0 ? data_arr[0] : "";
                    String value = data_arr.length > 1 ? data_arr[1] : "";
                    // The test is startsWith, so a key such as "TeamX" is also taken; the first
                    // key that matches ends the loop.
                    if (key.startsWith("Team")){
                        team = value;
                        break;
                    }
                }
            }
        }
        return team;
    }

    /**
     * Runs through ForgeConfigSpec.Builder.configure; the setting is defined inside the CATEGORY
     * section that push opens and pop closes.
     */
    public DefaultTeamConfig(ForgeConfigSpec.Builder builder){
        init();

        builder.comment("Default Teams").push(CATEGORY);

        setDEFAULT_TEAM_RESOURCES(builder);

        builder.pop();
    }

    //コンフィグロード
    public static void loadConfig(ModConfig config){
        // Stores the ModConfig that setValueAndSave writes through; Config stays null until this
        // runs.
        Config = config;
    }

    //セットと保存
    public static void setValueAndSave(List<String> newValues){
        // The list is joined with "," so the stored text uses the same separator that the readers
        // split on.
        Config.getConfigData().set(DEFAULT_TEAM_RESOURCES.getPath(), String.join(",",newValues));
        Config.save();

        // Teams are rebuilt directly from the given list, not by reading the saved value back.
        Load(newValues);
    }

    public static void Load(){
        // An empty setting gives a one-element list holding "", which matches no entry, so the
        // call only clears the default teams.
        List<String> newValues = Arrays.asList(DEFAULT_TEAM_RESOURCES().split(","));
        Load(newValues);
    }

    /**
     * Clearing first means an entry removed from the list also loses its default team. Only
     * entries with a non-empty team that checkVSMTeam accepts are added, keyed by the registry
     * name of the entity type rather than the raw text.
     */
    public static void Load(List<String> newValues){
        //ロードクリア
        VSMTeamManager.clearDefaultTeam();

        for (String default_team_data : newValues){
            if (default_team_data.matches(".+\\?Team=.*")){

                Optional<EntityType<?>> entity = EntityType.func_220327_a(default_team_data.split("\\?")[0]);

                if(entity.isPresent()){
                    String team = getTeam(default_team_data);
                    //入力
                    if (!team.isEmpty() && VSMTeamManager.checkVSMTeam(team)) {
                        VSMTeamManager.addResourceToDefaultTeam(team,entity.get().getRegistryName().toString());
                    }
                }
            }
        }
    }

    //再読み込み
    public static void reloadConfig(Path path) {
        // Opens the file at path with sync, autosave and REPLACE writing mode, loads it, and hands
        // it to BUILDER_SPEC so that DEFAULT_TEAM_RESOURCES reads from the freshly loaded data.
        final CommentedFileConfig configData = CommentedFileConfig.builder(path).sync().autosave().writingMode(WritingMode.REPLACE).build();
        configData.load();
        BUILDER_SPEC.setConfig(configData);
    }

    /**
     * Subscribed to config loading events; the body does nothing.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfig.Loading configEvent) {

    }

    @SubscribeEvent
    public static void onReload(final ModConfig.ConfigReloading configEvent) {

    }

    /**
     * Clears the list before adding, so repeated runs do not grow it; getData only tests
     * membership with contains.
     */
    public static void init(){
        DontUseEntity.clear();
        // Each vanilla type is turned into text with toString, the same string form that getData
        // compares against.
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200788_b).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200789_c).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200790_d).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200793_g).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_203780_j).toString());

        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200799_m).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200801_o).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200805_s).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200807_u).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200753_as).toString());

        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200808_v).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200809_w).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200810_x).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200765_E).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200766_F).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200767_G).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200768_H).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200770_J).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200772_L).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200773_M).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200774_N).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200775_O).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200776_P).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200735_aa).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200778_R).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200782_V).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200739_ae).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200747_am).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200751_aq).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200752_ar).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200754_at).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_203098_aL).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200723_aB).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200728_aG).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200730_aI).toString());

        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200767_G).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200744_aj).toString());

        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200802_p).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200777_Q).toString());
        DontUseEntity.add(EntityType.func_200718_a(EntityType.field_200729_aH).toString());

        //VSM
        DontUseEntity.add(MobRemoverBallEntity.RL.toString());
        // The mod's own excluded entities are added from their RL constants in the same
        // "namespace:path" string form.
        DontUseEntity.add(SmallFireball2Entity.RL.toString());
        DontUseEntity.add(CrystalCoreDiamondEntity.RL.toString());
        DontUseEntity.add(CrystalCoreBlueEntity.RL.toString());
        DontUseEntity.add(CrystalCoreGreenEntity.RL.toString());
        DontUseEntity.add(CrystalCorePurpleEntity.RL.toString());
        DontUseEntity.add(CrystalCoreRedEntity.RL.toString());
        DontUseEntity.add(CrystalCoreYellowEntity.RL.toString());
        DontUseEntity.add(WitherMPEntity.RL.toString());
    }

    /**
     * Groups every registered entity id except the excluded ones by namespace. The outer
     * LinkedHashMap keeps namespaces in the order the registry set yields them, and each inner
     * TreeMap sorts full ids, so "minecraft:cow" comes before "minecraft:pig".
     */
    public static LinkedHashMap<String,TreeMap<String,ResourceLocation>> getData(){
        Set<ResourceLocation> entityResourceList = Registry.field_212629_r.func_148742_b();
        LinkedHashMap<String,TreeMap<String,ResourceLocation>> ConfigSelectData = new LinkedHashMap<>();

        TreeMap<String,ResourceLocation> configValues;
        for (ResourceLocation rs : entityResourceList){

            String rs_namespace = rs.func_110624_b();
            String rs_str = rs.toString();

            // The exclusion test compares full "namespace:path" strings, so an entry in
            // DontUseEntity must use exactly that form.
            if (DontUseEntity.contains(rs_str)){
                continue;
            }

            //生成
            if (ConfigSelectData.containsKey(rs_namespace)){
                configValues = ConfigSelectData.get(rs_namespace);

                //ラベルがすでにある場合
                if (configValues.containsKey(rs_str)) {
                    // An id that is already present is removed and then put again with the current
                    // location.
                    configValues.remove(rs_str);
                }

            }else{
                // The first id of a namespace creates its inner map, so no namespace maps to an
                // empty TreeMap.
                configValues = new TreeMap<>();
                ConfigSelectData.put(rs_namespace , configValues);
            }

            //ラベル更新
            configValues.put(rs_str, rs);
        }

        return ConfigSelectData;
    }
}
