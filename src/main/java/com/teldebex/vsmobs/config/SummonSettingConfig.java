/*
 * Keeps the summon setting as a single comma-joined string in a Forge config spec and passes it on
 * to VSMTeamManager. Building the spec runs the constructor, which fills the default summon list
 * and the excluded id list and then defines the value. Load parses each entry, shaped like
 * id?Range=n&Summoners=a$b, clears the manager's summoner data and adds one record per valid
 * entry. setValueAndSave writes, saves and reloads in one step, but needs loadConfig to have
 * stored the ModConfig first. getData lists registry ids by namespace, minus the excluded ones,
 * for picking entries.
 */
package com.teldebex.vsmobs.config;

import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.config.summon.DefaultSummonData;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.tuple.Pair;

public class SummonSettingConfig {
    /**
     * Holds the entries whose text becomes the setting's default value; the constructor reads it
     * while the spec is being built.
     */
    private static final List<DefaultSummonData> defaultSummonSettingList = new ArrayList<>();

    // デフォルトのサモナー設定
    private static void setDefaultSummonSettingList() {
        // Cleared first because both the constructor and init call this, so a second call still
        // leaves a single entry.
        defaultSummonSettingList.clear();
        defaultSummonSettingList.add(new DefaultSummonData(
                EntityType.func_200718_a(EntityType.field_200755_au), 2.0,
                EntityType.func_200718_a(EntityType.field_200806_t)
        ));
    }

    // 使用禁止のエンティティ名称
    private static final List<String> DontUseEntity = new ArrayList<>();
    /**
     * Entries are compared by exact text in getData, so each must match the toString form of a
     * registry id, as the additions below produce.
     */
    private static void setDontUseEntity() {
        DontUseEntity.clear();
        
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

        DontUseEntity.add(MobRemoverBallEntity.RL.toString());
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
     * Separator between entries in the stored string; isExist, getConfigData and Load all split on
     * it, so an entry cannot itself contain a comma.
     */
    private static final String split = ",";
    public static final String CATEGORY = "summonsetting";
    public static final String ConfigFileName = "vsmobs-summon-setting-config.toml";
    /**
     * configure runs the constructor during static initialization, so both list fields above must
     * already exist at this point; if they were declared below this line they would still be null
     * there. SUMMON_SETTING_DATA is assigned as a side effect of this call.
     */
    private static final Pair<SummonSettingConfig, ForgeConfigSpec> BUILDER = new ForgeConfigSpec.Builder()
            .configure(SummonSettingConfig::new);
    public static final SummonSettingConfig BUILDER_CONFIG = BUILDER.getLeft();
    public static final ForgeConfigSpec BUILDER_SPEC = BUILDER.getRight();

    /**
     * Set by loadConfig; setValueAndSave dereferences it, so it must be assigned before any save.
     */
    public static ModConfig Config;

    public static ForgeConfigSpec.ConfigValue<String> SUMMON_SETTING_DATA;
    private static void setSUMMON_SETTING_DATA(ForgeConfigSpec.Builder BUILDER) {
        List<String> defaultList = new ArrayList<>();
        for(DefaultSummonData summonData: defaultSummonSettingList){
            defaultList.add(summonData.toString());
        }

        // The key nests under the summonsetting category pushed by the constructor, and its
        // default is the default entries joined with ','. Load only accepts entries matching its
        // Range/Summoners pattern.
        SUMMON_SETTING_DATA = BUILDER
                .define("vsmobs.summonsetting",
                        String.join(split, defaultList));
    }

    public static String SUMMON_SETTING_DATA() {
        return SUMMON_SETTING_DATA.get();
    }

    // General
    public static boolean isExist(String path){
        // 設定が存在するか
        if(!SUMMON_SETTING_DATA.get().equals("")){
            // An entry matches when its id (the text before '?') is the path.
            List<String> list = Arrays.asList(SUMMON_SETTING_DATA.get().split(split));
            // Comparison is exact and case-sensitive: with "mod:zombie?Range=6&Summoners=x"
            // stored, "mod:zombie" matches and "zombie" does not.
            for (String summonData: list) {
                if(summonData.split("\\?")[0].equals(path)){
                    return true;
                }
            }
        }
        return false;
    }
    public static String getConfigData(String path){
        // 設定データを渡す
        if(!SUMMON_SETTING_DATA.get().equals("")){
            List<String> list = Arrays.asList(SUMMON_SETTING_DATA.get().split(split));
            for (String summonData: list) {
                // The first entry in stored order whose id (the text before '?') is the path.
                if(summonData.split("\\?")[0].equals(path)){
                    return summonData;
                }
            }
        }
        // Returned both when the setting is empty and when no entry has this id, so a caller
        // cannot tell the two apart.
        return "";
    }


    /**
     * Called once by configure; the lists are filled first because the default value is built from
     * defaultSummonSettingList.
     */
    public SummonSettingConfig(ForgeConfigSpec.Builder builder){
        // 初期設定
        setDefaultSummonSettingList();
        setDontUseEntity();

        // サモナー設定
        {
            builder.comment("Summon Setting").push(CATEGORY);
            setSUMMON_SETTING_DATA(builder);
            builder.pop();
        }
    }

    /**
     * Refills both lists without defining anything in the spec.
     */
    public static void init(){
        // 初期設定
        setDefaultSummonSettingList();
        setDontUseEntity();
    }

    public static void loadConfig(ModConfig config) {
        Config = config;
    }

    /**
     * Writes at the spec value's own path, so the nested key matches the one defined in the
     * constructor. Saves through Config, then applies the same list with Load, so the team manager
     * reflects the new entries without re-reading the file.
     */
    public static void setValueAndSave(List<String> newValues){
        Config.getConfigData().set(SUMMON_SETTING_DATA.getPath(), String.join(split, newValues) );
        Config.save();
        Load(newValues);
    }

    /**
     * An empty stored value splits into one empty entry, which fails the pattern in Load, so the
     * result is only a cleared manager.
     */
    public static void Load() {
        List<String> newValues = Arrays.asList(SUMMON_SETTING_DATA().split(split));
        Load(newValues);
    }
    public static void Load(List<String> newValues) {
        // サモナーデータのクリア
        VSMTeamManager.clearSummonerData();
        // 各設定の内容の読み込み
        for (String summonStr : newValues) {
            // Range must come before Summoners: "mod:a?Summoners=x&Range=6" and
            // "mod:a?Summoners=x" are both skipped without notice.
            if(summonStr.matches(".+\\?Range=.*\\&Summoners=.*")){
                // summonStr = entity.name.type?Range=6&Summoners=minecraft:ender_dragon$minecraft:enderman$minecraft:endermite
                Optional<EntityType<?>> entity = EntityType.func_220327_a(summonStr.split("\\?")[0]);
                // Only the text between the first and second '?' is kept, because of the [1]
                // index.
                List<String> summonerData = Arrays.asList(summonStr.split("\\?")[1].split("&"));
                // An id the lookup cannot resolve gives an empty Optional, and the whole entry is
                // dropped.
                if(entity.isPresent()){
                    double range = 0;
                    List<String> summoner = new ArrayList<>();
                    for(String data:summonerData){
                        // data = Range=6
                        // data = Summoners=minecraft:ender_dragon
                        String[] data_arr = data.split("=");
                        // Splitting "Range=6" gives key "Range" and value "6". A value that holds
                        // another '=' keeps only its part before it, and a bare "Range" yields an
                        // empty value.
                        String key = data_arr.length > 0 ? data_arr[0] : "";
                        String value = data_arr.length > 1 ? data_arr[1] : "";
                        // The startsWith test means a key such as "RangeX" also sets the range.
                        if(key.startsWith("Range")){
                            // Range stays 0 when the value is missing or not a double (such as
                            // "10L"). A later Range pair replaces an earlier one.
                            if(NumberUtils.isCreatable(value)) range = NumberUtils.toDouble(value, range);
                        }
                        else if(key.startsWith("Summoners")){
                            // "Summoners=mod:a$mod:b" adds two names. A second Summoners pair
                            // appends rather than replaces, and an empty value adds one empty
                            // string.
                            summoner.addAll(Arrays.asList(value.split("\\$")));
                        }
                    }
                    // One call per matched entry; two entries with the same id both reach
                    // addSummonData.
                    VSMTeamManager.addSummonData(entity.get(), range, summoner);
                }
            }
        }
    }

    /**
     * Builds a synced, autosaving file config at path with REPLACE writing, loads it, and attaches
     * it to the spec so later get calls read from it.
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
     * Empty handlers; neither event changes anything here.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfig.Loading configEvent) {
    }

    @SubscribeEvent
    public static void onReload(final ModConfig.ConfigReloading configEvent) {
    }

    // 設定データの取得
    public static LinkedHashMap<String, TreeMap<String, ResourceLocation>> getData(){
        // 全エンティティの取得
        Set<ResourceLocation> entityResourceList = Registry.field_212629_r.func_148742_b(); // entity type
        LinkedHashMap<String, TreeMap<String, ResourceLocation>> ConfigSelectData = new LinkedHashMap<>(); // <mod id, <mob name, resource>>
        // Outer keys follow the order in which the registry set yields namespaces; inside each
        // namespace the TreeMap sorts by full id text, so "mod:apple" comes before "mod:bat".
        for (ResourceLocation rs : entityResourceList) {
            String rs_namespace = rs.func_110624_b();
            String rs_str = rs.toString();

            // 使用禁止のエンティティなら除外する
            if(DontUseEntity.contains(rs_str)){
                continue;
            }

            // 今までに生成されたいないなら真新しいものを生成する
            TreeMap<String, ResourceLocation> configValues;
            if (ConfigSelectData.containsKey(rs_namespace)) {
                configValues = ConfigSelectData.get(rs_namespace);
            } else {
                configValues = new TreeMap<>();
                ConfigSelectData.put(rs_namespace, configValues);
            }
            // The remove is followed by a put under the same key, so the map ends with this id's
            // entry either way.
            if (configValues.containsKey(rs_str))
            {
                configValues.remove(rs_str);
            }

            // TreeMapに格納していく
            configValues.put(rs_str, rs);
        }

        return ConfigSelectData;
    }

    // デフォルトのサモナー設定リストの取得
    public static List<DefaultSummonData> getDefaultSummonSettingList(){
        // Returns the field itself, so a caller's changes alter the list until the next
        // setDefaultSummonSettingList call clears it.
        return defaultSummonSettingList;
    }
}
