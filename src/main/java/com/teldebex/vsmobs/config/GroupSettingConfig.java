/*
 * Holds one comma-separated string setting under the groupsetting category, where each entry has
 * the form id?Group=name, and turns it into team membership. Building the static spec runs the
 * constructor during class initialization, which fills DontUseEntity and defines the setting.
 * loadConfig must store the ModConfig before setValueAndSave can write to it. Load clears the
 * groups in VSMTeamManager and re-adds each entry whose id gives a present type and whose group
 * name is not empty, while the lookup helpers parse the same string again on each call. getData
 * builds the selectable ids, grouped and sorted, leaving out DontUseEntity.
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
import java.util.Iterator;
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
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber
public class GroupSettingConfig {
    /**
     * Full id strings that getData leaves out; init refills it and the constructor calls init. It
     * is a List, so contains is a linear scan and a repeated id is harmless.
     */
    private static final List<String> DontUseEntity = new ArrayList<>();
    /**
     * Separator between entries; setValueAndSave joins with the same comma, so Load and the
     * lookups read back exactly what was written.
     */
    private static final String split = ",";
    public static final String CATEGORY = "groupsetting";
    public static final String ConfigFileName = "vsmobs-group-setting-config.toml";
    /**
     * Creating the pair runs the constructor once, during static initialization, so DontUseEntity
     * must be declared above this line or it would still be null when init runs.
     */
    private static final Pair<GroupSettingConfig, ForgeConfigSpec> BUILDER = new ForgeConfigSpec.Builder().configure(GroupSettingConfig::new);
    public static final GroupSettingConfig BUILDER_CONFIG = BUILDER.getLeft();
    public static final ForgeConfigSpec BUILDER_SPEC = BUILDER.getRight();

    /**
     * Stored by loadConfig and null until then, so setValueAndSave must not be called before
     * loadConfig.
     */
    public static ModConfig Config;

    private static final Logger LOGGER = LogManager.getLogger();

    // 所属チームを追加するリソース名を指定（"entity?Group=name" をカンマ区切り）
    public static ForgeConfigSpec.ConfigValue<String> GROUP_SETTING_RESOURCES;

    /**
     * Called from the constructor between push and pop, so the setting sits under CATEGORY; the
     * empty default means no groups. GROUP_SETTING_RESOURCES is declared after BUILDER, so it must
     * keep no initializer: static initializers run in textual order, and one would overwrite the
     * value assigned here.
     */
    private static void setGROUP_SETTING_RESOURCES(ForgeConfigSpec.Builder BUILDER) {
        GROUP_SETTING_RESOURCES = BUILDER.define("vsmobs.groupsetting", "");
    }

    public static String GROUP_SETTING_RESOURCES() {
        return GROUP_SETTING_RESOURCES.get();
    }

    /**
     * Matches the whole id (the text before '?'), so "minecraft:zombie" does not match an entry
     * for "minecraft:zombie_villager?Group=red".
     */
    public static boolean isExist(String path) {
        // The empty check matters because "".split gives one empty entry, which would otherwise
        // make isExist("") true.
        if (!GROUP_SETTING_RESOURCES.get().equals("")) {
            List<String> list = Arrays.asList(GROUP_SETTING_RESOURCES.get().split(split));

            for (String group_setting_data : list) {
                // No trimming is done, so after "a:b?Group=x, c:d?Group=y" the second id is "
                // c:d", and isExist("c:d") is false.
                if (group_setting_data.split("\\?")[0].equals(path)) return true;
            }
        }

        return false;
    }

    /**
     * Returns the first entry whose id (the text before '?') is path, or "" when none matches.
     */
    public static String getConfigData(String path) {
        if (!GROUP_SETTING_RESOURCES.get().equals("")) {
            List<String> list = Arrays.asList(GROUP_SETTING_RESOURCES.get().split(split));

            for (String group_setting_data : list) {
                // The first matching entry wins here, whereas getConfigDataList keeps the last one
                // for a repeated id.
                if (group_setting_data.split("\\?")[0].equals(path)) return group_setting_data;
            }
        }

        return "";
    }

    /**
     * Maps each id to its full entry, keeping only entries that contain "?Group=" after at least
     * one character. For a repeated id the HashMap keeps the later entry, and its iteration order
     * is not the order of the setting.
     */
    public static Map<String,String> getConfigDataList() {
        Map<String,String> configDataList  = new HashMap<>();

        if (!GROUP_SETTING_RESOURCES.get().equals("")) {
            List<String> list = Arrays.asList(GROUP_SETTING_RESOURCES.get().split(split));

            for (String group_setting_data : list) {
                if (group_setting_data.matches(".+\\?Group=.*")) {
                    configDataList.put(group_setting_data.split("\\?")[0],group_setting_data);
                }
            }
        }

        return configDataList;
    }

    /**
     * A missing id gives "" from getConfigData, which fails the pattern in getGroupName and so
     * yields "".
     */
    public static String getGroupByResourcePath (String path) {
        String group_setting_data = getConfigData(path);

        return getGroupName(group_setting_data);
    }

    /**
     * Returns the value of the first '&'-separated parameter after the first '?' whose key starts
     * with Group; for example, "a:b?Group=red&x=1" gives red. Returns "" when the entry lacks
     * "?Group=", when func_220327_a gives an empty Optional for the id, or when the value is
     * empty.
     */
    public static String getGroupName(String group_setting_data) {
        String group = "";

        if (group_setting_data.matches(".+\\?Group=.*")) {
            Optional<EntityType<?>> entity = EntityType.func_220327_a(group_setting_data.split("\\?")[0]);
            // Only the segment between the first and second '?' is read, so any text after a
            // second '?' is ignored.
            List<String> GroupData = Arrays.asList(group_setting_data.split("\\?")[1].split("&"));

            if (entity.isPresent()) {
                for (String data: GroupData) {
                    // split drops trailing empty strings, so "Group=" yields one element and the
                    // value stays "". A value containing '=' is cut there, so "Group=a=b" gives a.
                    String[] data_arr = data.split("=");
                    String key = data_arr.length > 0 ? data_arr[0] : "";
                    String value = data_arr.length > 1 ? data_arr[1] : "";

                    // startsWith lets a key such as GroupX count too, and break keeps the first
                    // match.
                    if (key.startsWith("Group")) {
                        group = value;

                        break;
                    }
                }
            }
        }

        return group;
    }

    /**
     * init runs before the setting is defined, so DontUseEntity is filled by the time BUILDER is
     * assigned.
     */
    public GroupSettingConfig(ForgeConfigSpec.Builder builder) {
        init();

        builder.comment("Mobs Group Setting")
                .push(CATEGORY);

        setGROUP_SETTING_RESOURCES(builder);

        builder.pop();
    }

    /**
     * Load config
     */
    public static void loadConfig(ModConfig config) {
        Config = config;
    }


    /**
     * Set value and save config
     */
    public static void setValueAndSave(List<String> newValues) {
        // Writes through the ModConfig stored by loadConfig, joining with the comma that split
        // uses. It then saves and applies the same list to VSMTeamManager at once through
        // Load(List).
        Config.getConfigData().set(GROUP_SETTING_RESOURCES.getPath(), String.join(",", newValues));
        Config.save();

        Load(newValues);
    }

    /**
     * Update groups from the config value
     */
    public static void Load() {
        // An empty setting splits into one empty string, which fails the pattern in Load(List), so
        // all groups end up cleared.
        List<String> newValues = Arrays.asList(GROUP_SETTING_RESOURCES().split(split));

        Load(newValues);
    }


    /**
     * Update groups from List
     */
    public static void Load(List<String> newValues) {
        // Groups are cleared first, so entries removed from the list no longer apply and the rest
        // are rebuilt from the list alone.
        VSMTeamManager.clearGroup();

        for (String group_setting_data: newValues) {
            // An entry is skipped silently unless it matches the pattern, its Optional is present
            // and its group name is not empty.
            if (group_setting_data.matches(".+\\?Group=.*")) {
                Optional<EntityType<?>> entity = EntityType.func_220327_a(group_setting_data.split("\\?")[0]);

                if (entity.isPresent()) {
                    String group = getGroupName(group_setting_data);
                    if (!group.isEmpty()) {
                        VSMTeamManager.addResourceToGroup(group, entity.get().getRegistryName().toString());
                    }
                }
            }
        }
    }

    /**
     * Reload this file
     */
    public static void reloadConfig(Path path) {
        // Builds a file config on path that is accessed synchronously, saves itself on change and
        // replaces the file when writing. After load, setConfig attaches it to BUILDER_SPEC so
        // GROUP_SETTING_RESOURCES.get returns the file's value. The team manager is not updated
        // here; only Load does that.
        final CommentedFileConfig configData = CommentedFileConfig.builder(path)
                .sync()
                .autosave()
                .writingMode(WritingMode.REPLACE)
                .build();

        configData.load();
        BUILDER_SPEC.setConfig(configData);
    }

    @SubscribeEvent
    public static void onLoad(final ModConfig.Loading configEvent) {
    }

    @SubscribeEvent
    public static void onReload(final net.minecraftforge.fml.config.ModConfig.ConfigReloading configEvent) {
    }

    public static void init() {
        // Cleared first, so calling init again gives the same contents instead of duplicates.
        DontUseEntity.clear();

        // Entity types that are not offered for selection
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

        // Entity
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

    public static LinkedHashMap<String, TreeMap<String, ResourceLocation>> getData() {
        // Walks every id in the set from func_148742_b. The outer LinkedHashMap keeps its keys
        // (from func_110624_b) in the order each first appears, and each TreeMap sorts ids by
        // their full string, so "a:b" comes before "a:c".
        Set<ResourceLocation> entityResourceList  =   Registry.field_212629_r.func_148742_b();

        LinkedHashMap<String, TreeMap<String, ResourceLocation>> ConfigSelectData = new LinkedHashMap<>();

        for (ResourceLocation rs : entityResourceList) {
            String rs_namespace = rs.func_110624_b();
            String rs_str = rs.toString();

            // Exclusion compares the full toString form, the same form init stored.
            if (DontUseEntity.contains(rs_str)) continue;

            TreeMap<String, ResourceLocation> configValues;

            if (ConfigSelectData.containsKey(rs_namespace)) {
                configValues = ConfigSelectData.get(rs_namespace);
            } else {
                configValues = new TreeMap<>();
                ConfigSelectData.put(rs_namespace, configValues);
            }

            if (configValues.containsKey(rs_str)) {
                configValues.remove(rs_str);
            }

            // Keys by the id string but keeps the ResourceLocation as the value, so callers get
            // both.
            configValues.put(rs_str, rs);
        }

        return ConfigSelectData;
    }
}
