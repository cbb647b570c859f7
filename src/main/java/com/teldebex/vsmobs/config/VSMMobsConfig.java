/*
 * Maps registered living entity types to four groups of Forge config entries: whether the mod's AI
 * applies, summoner partnership, default team and free-named group. It then pushes the values read
 * back into VSMTeamManager. The static init methods fill class-wide lists whose contents become
 * the defaults for new keys. syncConfig rebuilds those lists, clears the manager's summoner,
 * default-team and group data, and then walks getEntityLivingList() once. The lists are static and
 * shared by all instances, and each init method clears its list before filling it, so repeated
 * syncs do not pile up entries.
 */
package com.teldebex.vsmobs.config;

import com.teldebex.vsmobs.ai.VSMTeamManager;
import com.teldebex.vsmobs.config.summon.DefaultSummonData;
import com.teldebex.vsmobs.entity.mobs.monster.EntityPigZombieVSM;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreBlue;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreDiamond;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreGreen;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCorePurple;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreRed;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreYellow;
import com.teldebex.vsmobs.util.Logs;
import com.teldebex.vsmobs.util.ResourceData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.monster.EntityEvoker;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityVex;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityDonkey;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityMooshroom;
import net.minecraft.entity.passive.EntityMule;
import net.minecraft.entity.passive.EntityParrot;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;

/**
 * Uses the base class's config object and CATEGORY_LIST. Each constructor hands its argument to
 * the matching base constructor and then registers this class's four categories and their
 * comments.
 */
public class VSMMobsConfig extends ModConfigBase {
    //各カテゴリ文字列
    protected final String DEFAULT_CATEGORY = "mobs setting";
    protected final String PATH_DEFAULT_CONFIG_FILE = "vsmobs_mobs_setting.cfg";
    /**
     * Resource-name strings whose "include mob" entry defaults to false. An existing value in the
     * file still overrides this default.
     */
    private static final List<String> defaultExcludeMobList = new ArrayList<>();
    /**
     * Resource-name strings of entity types that get no default-team or group entry at all, so
     * they can never join a team or group through this config.
     */
    private static final List<String> defaultTeamAndGroupSettingNotUseEntityList = new ArrayList<>();
    private static final String ExcludeMobCategoryName = "include mob";
    private static final String SummonerCategoryName = "summon setting";
    private static final String DefaultTeamsCategoryName = "default teams";
    private static final String GroupSettingCategoryName = "group setting";
    /**
     * Keyed by the summoned entity's resource string. The value's SummonRange and SummonerList
     * become the defaults for that entity's summon keys.
     */
    private static final Map<String, DefaultSummonData> DefaultSummonList = new HashMap<>();
    /**
     * Entity types skipped completely: they are marked excluded in the manager and get no config
     * keys in any category.
     */
    private static final List<String> DontUseEntity = new ArrayList<>();
    /**
     * Listed first among the valid team values and used as the default. Choosing it registers no
     * default team for the entity.
     */
    private static final String NOT_JOIN_TEAM = "<Not Join>";

    //以下Config関連文字列
    private static final String dc_exclude_mobs = "Set to True for mobs that want to give this mod ability.\nMobs added by other mods are also eligible.\nIt is recommended to use False for animals that have no means of attack.\nIf False, act with normal AI.";
    private static final String dc_group_setting = "Each mob can form a group with other mobs.\nMobs in the same group become friends and do not fight each other.\nUnlike teams, groups are free to name and you can have an unlimited number of groups.\nIf either the mob itself or the opponent is in the team, the team's feature will take precedence.";

    private static final String dc_summon_setting = "When the target mob is spawned by the summoner, you can set it up as a partner.\nFor example, 'Vex' and 'Evoker'.";
    private static final String dc_summon_switch = "Set to True if the target mob has a summoner mobs and you want to work as a partner when spawning.\nFor example, in a vanilla mob, the mob that 'Vex' was summoned and 'Evoker' is the summoner.\n" +
            "This setting is for the summoned mobs (ex. Vex).\nIf you do nothing, you will not be recognized as a partner and the summoned mobs and summoners will be hostile.";
    private static final String dc_summon_range = "Enter the distance from the summoner candidate that the target mobs are valid summoning verdicts.\nWhen the target mob is spawned, if the distance to the summoner is within this range, it will act as a summoned friend mobs on the side of the summoner.";
    private static final String dc_summoner_x = "Enter the resource name of the mob that will be the target mob summoner.\n" +
            "Only the mobs entered here are recognized as summoners.\n" +
            "Up to 5 can be specified.\n" +
            "If nothing is entered, the summoned mob and summoner will be hostile.\n" +
            " - Input --> <'minecraft' or modid>:<mob name>\n" +
            "[Example 1] minecraft:evocation_illager\n" +
            "[Example 2] examplemod:testzombie";

    private static final String dc_default_teams = "You can specify which team each mob will join when spawning.";

    //コンストラクタ
    public VSMMobsConfig(@Nullable File configFile) {
        super(configFile);
        initCategory();
    }
    public VSMMobsConfig(@Nullable File configDir, @Nullable String configName) {
        super(configDir, configName);
        initCategory();
    }
    public VSMMobsConfig() {
        initCategory();
    }
    public VSMMobsConfig(@Nullable Configuration config) {
        super(config);
        initCategory();
    }

    //カテゴリの設定
    private void initCategory()
    {
        //カテゴリリストに追加
        CATEGORY_LIST.clear();
        // The list is cleared first because initCategory runs from every constructor and again at
        // the start of each syncConfig, so it always ends up holding exactly these four names.
        CATEGORY_LIST.add(ExcludeMobCategoryName);
        CATEGORY_LIST.add(GroupSettingCategoryName);
        CATEGORY_LIST.add(DefaultTeamsCategoryName);
        CATEGORY_LIST.add(SummonerCategoryName);

        //カテゴリにコメントを設定
        config.setCategoryComment(ExcludeMobCategoryName, dc_exclude_mobs);
        // Subcategories created later in syncConfig get their own comments; these only describe
        // the four top-level categories.
        config.setCategoryComment(GroupSettingCategoryName, dc_group_setting);
        config.setCategoryComment(DefaultTeamsCategoryName, dc_default_teams);
        config.setCategoryComment(SummonerCategoryName, dc_summon_setting);
    }
    //デフォルトの除外MobList決定
    public static void initDefaultExculdeMob()
    {
        // Cleared before filling so a second call during syncConfig does not duplicate entries.
        defaultExcludeMobList.clear();

        // Each entry is the toString of the ResourceLocation that func_191306_a returns for the
        // class. This is the same string form syncConfig compares against
        // entityResource.toString().
        defaultExcludeMobList.add(EntityList.func_191306_a(EntityPig.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntitySheep.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntityCow.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntityChicken.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntitySquid.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntityMooshroom.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntityHorse.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntityRabbit.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntityVillager.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntityArmorStand.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntityDragon.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntityDonkey.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntityHorse.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntityMule.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntityBat.class).toString());
        defaultExcludeMobList.add(EntityList.func_191306_a(EntityParrot.class).toString());
    }
    //デフォルトの召喚データを決定
    public static void initDefaultSummonData()
    {
        DefaultSummonList.clear();
        ResourceLocation vex = EntityList.func_191306_a(EntityVex.class);
        ResourceLocation vex_summoner = EntityList.func_191306_a(EntityEvoker.class);

        // Only Vex gets a default: range 2.0 and one summoner built from Evoker's resource
        // location. Vex's keys therefore default to true, 2.0 and a filled "Summoner 1", while
        // every other entity defaults to false, 0.0 and five empty summoners.
        DefaultSummonList.put(vex.toString(),
                new DefaultSummonData(EntityVex.class.getName(), 2.0d, new ResourceData(vex_summoner.func_110623_a(), vex_summoner.func_110624_b()))
        );
    }
    //デフォルトのチーム/グループ設定から除外するEntityリスト作成
    public static void initDefaultTeamAndGroupSettingNotUseEntity()
    {
        // Lets the crystal core objects keep their include-mob and summon entries while skipping
        // the team and group sections.
        defaultTeamAndGroupSettingNotUseEntityList.clear();
        defaultTeamAndGroupSettingNotUseEntityList.add(EntityList.func_191306_a(EntityCrystalCoreDiamond.class).toString());
        defaultTeamAndGroupSettingNotUseEntityList.add(EntityList.func_191306_a(EntityCrystalCoreBlue.class).toString());
        defaultTeamAndGroupSettingNotUseEntityList.add(EntityList.func_191306_a(EntityCrystalCoreGreen.class).toString());
        defaultTeamAndGroupSettingNotUseEntityList.add(EntityList.func_191306_a(EntityCrystalCorePurple.class).toString());
        defaultTeamAndGroupSettingNotUseEntityList.add(EntityList.func_191306_a(EntityCrystalCoreRed.class).toString());
        defaultTeamAndGroupSettingNotUseEntityList.add(EntityList.func_191306_a(EntityCrystalCoreYellow.class).toString());
    }

    //設定の同期
    @Override
    public void syncConfig() {
        //EntityLiving?のクラスの一覧を取得
        List<ResourceLocation> entityResouceList = getEntityLivingList();
        // Team names are collected here and passed to each default-team key as its valid values,
        // with NOT_JOIN_TEAM first.
        List<String> TeamsList = new ArrayList<>();
        TeamsList.add(NOT_JOIN_TEAM);
        VSMTeamManager.getVSMTeamList().forEach(team -> {
            TeamsList.add(team);
        });

        //コンフィグデータの初期化
        initCategory();
        // The default lists must be rebuilt before the loop reads them. The manager's summoner,
        // default-team and group data are cleared so that only what this pass reads remains
        // registered.
        initDefaultExculdeMob();
        initDefaultSummonData();
        initDefaultTeamAndGroupSettingNotUseEntity();
        SetDontUseEntity();
        VSMTeamManager.clearSummonerData();
        VSMTeamManager.clearDefaultTeam();
        VSMTeamManager.clearGroup();

        // The whole loop sits in one try. An exception stops processing of the remaining entities,
        // keeping whatever was registered up to that point, and is only logged.
        try {
            //各対象MOBごとに設定を行う
            Iterator itr = entityResouceList.iterator();
            while (itr.hasNext())
            {
                // The iterator is raw, so each element is cast back to ResourceLocation.
                ResourceLocation entityResource = (ResourceLocation)itr.next();

                //実態を取得
                Class entityClass = EntityList.getClass(entityResource);

                //除外リストは該当するクラスを除外
                if(DontUseEntity.contains(entityResource.toString())) {
                    // This check comes before any config call. Armor stand and dragon also appear
                    // in defaultExcludeMobList, but they return here and never get an include-mob
                    // key.
                    VSMTeamManager.addExcludeLivingList(entityClass);
                    VSMTeamManager.removeClassFromDefaultTeam(entityClass);
                    continue;
                }

                //modidまたはminecraftでサブカテゴリ作成
                String resourceCategory = ("minecraft".equals(entityResource.func_110624_b()) ? "minecraft mobs" : "mod: " + entityResource.func_110624_b());

                //対象MOBを対象にするかどうかを選定するコンフィグの設定（カテゴリ：include mob）
                String ExcludeMobsCategory = ExcludeMobCategoryName + "." + resourceCategory;
                //自MODは除外不可
                if(!entityResource.func_110624_b().equals("vsmobs")) {
                    // The key is func_110623_a() inside "include mob.<minecraft mobs or mod:
                    // ...>". For a pig the default is false because it is in
                    // defaultExcludeMobList; for a type not listed it is true. Entities of the
                    // vsmobs namespace skip this block, so their exclude state is never changed
                    // here.
                    boolean targetEntity = config.getBoolean(entityResource.func_110623_a(), ExcludeMobsCategory, !defaultExcludeMobList.contains(entityResource.toString()), "Resource Name -> " + entityResource.toString());
                    //falseなら対象リストから除外
                    if (!targetEntity) {
                        // Also drops the class from any default team, so an excluded mob does not
                        // keep a team assignment from the manager.
                        VSMTeamManager.addExcludeLivingList(entityClass);
                        VSMTeamManager.removeClassFromDefaultTeam(entityClass);
                    } else {
                        // syncConfig does not clear the exclude list. An entity switched back to
                        // true must therefore be removed from it explicitly, or it would stay
                        // excluded.
                        VSMTeamManager.removeExcludeLivingList(entityClass);
                    }
                }

                //対象MOBが召喚された場合の味方認識設定（カテゴリ：summon setting）
                String SummonerCategory = SummonerCategoryName + "." + resourceCategory + "." + entityResource.func_110623_a();
                // Unlike the other sections, summon settings get one subcategory per entity,
                // because each entity has several keys.
                config.setCategoryComment(SummonerCategory, "Resource Name -> " + entityResource.toString());
                //デフォルト召喚データ取得
                DefaultSummonData defaultSummon = DefaultSummonList.containsKey(entityResource.toString()) ? DefaultSummonList.get(entityResource.toString()) : null;
                //召喚設定の有効化（trueだと使用）
                boolean isThereSummoner = config.getBoolean("Is there summoners", SummonerCategory, defaultSummon != null, dc_summon_switch);
                //召喚主となるEntityの候補との距離内なら味方認識
                double summonRange = config.getFloat("Summon Range", SummonerCategory, defaultSummon != null ? (float)defaultSummon.SummonRange : 0f, 0f, 10f, dc_summon_range);
                //召喚主となるEntityリスト（最大５体まで対応）
                String[] summoners = new String[5];
                // All five summoner keys are read even when the switch is false, so they still
                // appear in the file for editing.
                for(int i = 0; i < summoners.length; i++)
                {
                    // Falls back to "" when there is no default data, no summoner list, or the
                    // index is past its end. For Vex, i = 0 takes the Evoker entry and i = 1 to 4
                    // get "".
                    String tmp_default_value = defaultSummon == null ? "" :
                            defaultSummon.SummonerList == null ? "" :
                                    defaultSummon.SummonerList.size() <= i ? "" :
                                            defaultSummon.SummonerList.get(i).ToString();

                    summoners[i] = config.getString("Summoner " + (i + 1), SummonerCategory, tmp_default_value, dc_summoner_x);
                }
                //召喚設定が有効な場合のみ召喚リストに登録
                if(isThereSummoner){
                    List<ResourceLocation> rsl = new ArrayList<>();
                    for(String s : summoners) {
                        // Blank slots are skipped, so filling only "Summoner 3" yields a
                        // one-element list.
                        if(!s.equals(""))
                            rsl.add(new ResourceLocation(s));
                    }
                    // Registered only when the switch is true; range and summoners read with the
                    // switch off are left unused.
                    VSMTeamManager.addSummonData(entityClass, summonRange, rsl);
                }


                //Team未使用クラスを設定対象から除外
                if(!defaultTeamAndGroupSettingNotUseEntityList.contains(entityResource.toString()))
                {
                    //デフォルトのチーム設定（カテゴリ：default teams）
                    String DefaultTeamsCategory = DefaultTeamsCategoryName + "." + resourceCategory;
                    config.setCategoryComment(DefaultTeamsCategory, "Resource Name -> " + entityResource.toString());
                    // The last argument limits accepted values to NOT_JOIN_TEAM and the manager's
                    // team names at the time of this sync.
                    String defaultTeamName = config.getString(entityResource.func_110623_a(), DefaultTeamsCategory, NOT_JOIN_TEAM, "Resource Name -> " + entityResource.toString(), TeamsList.toArray(new String[TeamsList.size()]));
                    if (!defaultTeamName.equals(NOT_JOIN_TEAM)) {
                        VSMTeamManager.addClassToDefaultTeam(defaultTeamName, entityClass);
                        // getEntityLivingList skips EntityPigZombieVSM, so it never gets its own
                        // key. It follows EntityPigZombie's team through this extra call.
                        if (entityClass == EntityPigZombie.class)
                            VSMTeamManager.addClassToDefaultTeam(defaultTeamName, EntityPigZombieVSM.class);
                    }
                }

                //Group未使用クラスを設定対象から除外
                if(!defaultTeamAndGroupSettingNotUseEntityList.contains(entityResource.toString())) {
                    //各モブのグループ設定（カテゴリ：group setting）
                    String GroupSettingCategory = GroupSettingCategoryName + "." + resourceCategory;
                    config.setCategoryComment(GroupSettingCategory, "Resource Name -> " + entityResource.toString());
                    // Group names are free text with no valid-values list. The empty default means
                    // the entity joins no group.
                    String GroupName = config.getString(entityResource.func_110623_a(), GroupSettingCategory, "", "Resource Name -> " + entityResource.toString());
                    if (!GroupName.equals("")) {
                        VSMTeamManager.addClassToGroup(GroupName, entityClass);
                        // Same pairing as for teams: EntityPigZombieVSM shares EntityPigZombie's
                        // group.
                        if (entityClass == EntityPigZombie.class)
                            VSMTeamManager.addClassToGroup(GroupName, EntityPigZombieVSM.class);
                    }
                }
            }


        }catch(Exception e)
        {
            // The log tag names VSMTeamManager and importConfig, not this class or method, so
            // search for that tag when reading logs.
            Logs.outputLogs2("VSMTeamManager<importConfig()>", "ERROR", "Failed init config. : " + config.getConfigFile().getName());
            Logs.outputLogs2("VSMTeamManager<importConfig()>", "ERROR", "[ERROR]: " + e.getMessage());
        }
    }

    //登録済みのEntityLivingBase系MOBのリソース名一覧を取得
    public static List<ResourceLocation> getEntityLivingList()
    {
        //登録済みEntityのリソース名一覧を取得
        Set<ResourceLocation> ResourceLocationList = EntityList.func_180124_b();
        // Keys are kept in the order func_180124_b's set yields them, which fixes the order in
        // which syncConfig creates config entries.
        List<ResourceLocation> entityResources = new ArrayList<>();
        for (ResourceLocation key : ResourceLocationList) {
            //実体を取得
            Class entityClass = EntityList.getClass(key);
            // Keys without a class are dropped here, so syncConfig never passes a null class to
            // the manager.
            if(entityClass == null)
                continue;

            //EntityLivingかどうかチェック
            if (EntityLivingBase.class.isAssignableFrom(entityClass)) {
                //自MODのEntityPigZombieVSMは除外
                if(entityClass == EntityPigZombieVSM.class)
                    continue;

                //EntityLivingとEntityMob自体は除外
                //SKIP EntityLiving Class
                if(entityClass.equals(EntityLiving.class))
                    continue;
                //SKIP EntityMob Class
                if(entityClass.equals(EntityMob.class))
                    continue;


                //EntityLivingクラスなら登録
                entityResources.add(key);
            }
        }

        // Only subclasses of EntityLivingBase are returned, excluding EntityPigZombieVSM and the
        // EntityLiving and EntityMob classes themselves.
        return entityResources;
    }

    //使用しないEntityのリスト作成
    public static void SetDontUseEntity()
    {
        // Cleared before filling, since syncConfig calls this on every sync.
        DontUseEntity.clear();

        // Compared as strings against entityResource.toString() in syncConfig.
        DontUseEntity.add(EntityList.func_191306_a(EntityArmorStand.class).toString());
        DontUseEntity.add(EntityList.func_191306_a(EntityDragon.class).toString());
    }
}
