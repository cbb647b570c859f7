/*
 * Holds one comma-separated list of entity ids under the includemobs category and applies it to
 * the exclude living list in VSMTeamManager. Building the static spec runs the constructor, whose
 * init call fills defaultExcludeMobList before that list is joined into the setting's default, and
 * fills DontUseEntity for getData. Load clears the list in VSMTeamManager and adds each id for
 * which func_220327_a gives a present type. setValueAndSave writes, saves and then calls Load, and
 * it needs loadConfig to have stored the ModConfig first. getData returns the selectable ids
 * grouped and sorted, without DontUseEntity.
 */
package com.teldebex.vsmobs.config;

import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.entity.mobs.boss.WitherMPEntity;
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
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber
public class IncludeMobsConfig {
    /**
     * Ids joined into the setting's default. It must be declared above BUILDER, because the
     * constructor reads it while BUILDER is created and a later declaration would still be null
     * then.
     */
    private static final List<String> defaultExcludeMobList = new ArrayList<>();
    /**
     * Ids left out of getData only; they have no effect on Load or isExist.
     */
    private static final List<String> DontUseEntity = new ArrayList<>();
    private static final String split = ",";
    public static final String CATEGORY = "includemobs";
    public static final String ConfigFileName = "vsmobs-include-mobs-config.toml";
    /**
     * Runs the constructor during static initialization, so every static it touches must be
     * initialized above this line.
     */
    private static final Pair<IncludeMobsConfig, ForgeConfigSpec> BUILDER = new ForgeConfigSpec.Builder().configure(IncludeMobsConfig::new);
    public static final IncludeMobsConfig BUILDER_CONFIG = BUILDER.getLeft();
    public static final ForgeConfigSpec BUILDER_SPEC = BUILDER.getRight();

    /**
     * Stored by loadConfig and null until then, so setValueAndSave must come after loadConfig.
     */
    public static ModConfig Config;


    // Comma-separated entity resource names
    public static ForgeConfigSpec.ConfigValue<String> INCLUDE_MOBS_RESOURCES;

    /**
     * The default is the comma-joined defaultExcludeMobList, so init has to run first; the
     * constructor calls it just before this.
     */
    private static void setINCLUDE_MOBS_RESOURCES(ForgeConfigSpec.Builder BUILDER) {
        INCLUDE_MOBS_RESOURCES = BUILDER.define("vsmobs.includemobs", String.join(",", defaultExcludeMobList));
    }

    public static String INCLUDE_MOBS_RESOURCES() {
        return INCLUDE_MOBS_RESOURCES.get();
    }

    /**
     * Matches whole entries exactly, with no trimming: in "a:b, a:c" the second entry is " a:c",
     * so isExist("a:c") is false. The empty check keeps isExist("") false, since "".split gives
     * one empty entry.
     */
    public static boolean isExist(String path) {
        if (!INCLUDE_MOBS_RESOURCES.get().equals("")) {
            return Arrays.asList(INCLUDE_MOBS_RESOURCES.get().split(split)).contains(path);
        }

        return false;
    }

    /**
     * init fills both lists before the setting is defined, so the default reflects
     * defaultExcludeMobList; push and pop place the setting under CATEGORY.
     */
    public IncludeMobsConfig(ForgeConfigSpec.Builder builder) {
        init();

        builder.comment("Include Mobs")
                .push(CATEGORY);

        setINCLUDE_MOBS_RESOURCES(builder);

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
    public static void setValueAndSave(final List<String> newValues) {
        // Joins with the same comma that split uses, saves, and then applies the list straight
        // away through Load(List).
        Config.getConfigData().set(INCLUDE_MOBS_RESOURCES.getPath(), String.join(",", newValues));
        Config.save();

        Load(newValues);
    }

    /**
     * Update the exclude living list from the config value
     */
    public static void Load() {
        // An empty setting yields one empty entry here rather than an empty list.
        final List<String> newValues = Arrays.asList(INCLUDE_MOBS_RESOURCES().split(split));

        Load(newValues);
    }

    /**
     * Update the exclude living list from List
     */
    public static void Load(List<String> newValues) {
        // Cleared first, so ids removed from the setting are dropped. Ids with an empty Optional
        // are skipped silently, and a repeated id is passed to addExcludeLivingList each time it
        // appears.
        VSMTeamManager.clearExcludeLivingList();

        for (String exclude : newValues) {
            Optional<EntityType<?>> entity = EntityType.func_220327_a(exclude);
            if (entity.isPresent()) {
                VSMTeamManager.addExcludeLivingList(entity.get());
            }
        }
    }

    /**
     * Reload this file
     */
    public static void reloadConfig(Path path) {
        // Same steps as the group setting reload: the file is loaded and attached to BUILDER_SPEC,
        // but the exclude list changes only when Load is called.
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
        // Both lists are cleared before refilling, so repeated calls give the same contents.
        defaultExcludeMobList.clear();

        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200784_X).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200737_ac).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200796_j).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200795_i).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200749_ao).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200780_T).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200762_B).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200736_ab).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200756_av).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200789_c).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200802_p).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200798_l).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200779_S).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200791_e).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_200783_W).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_205137_n).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_203778_ae).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_204262_at).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_203099_aq).toString());
        defaultExcludeMobList.add(EntityType.func_200718_a(EntityType.field_220351_aK).toString());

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

        // Entity
        DontUseEntity.add(MobRemoverBallEntity.RL.toString());
        DontUseEntity.add(SmallFireball2Entity.RL.toString());
        DontUseEntity.add(WitherMPEntity.RL.toString());
    }

    public static LinkedHashMap<String, TreeMap<String, ResourceLocation>> getData() {
        // Outer keys keep the order in which each first appears, and each TreeMap sorts by the
        // full id string. DontUseEntity here does not contain the crystal core ids that the group
        // setting omits, so those ids can appear in this result.
        Set<ResourceLocation> entityResourceList  =   Registry.field_212629_r.func_148742_b();

        LinkedHashMap<String, TreeMap<String, ResourceLocation>> ConfigSelectData = new LinkedHashMap<>();

        for (ResourceLocation rs : entityResourceList) {
            String rs_namespace = rs.func_110624_b();
            String rs_str = rs.toString();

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

            configValues.put(rs_str, rs);
        }

        return ConfigSelectData;
    }

    /**
     * Returns the list itself rather than a copy, so a caller that changes it changes what init
     * builds; a later init call clears and refills it.
     */
    public static List<String> getDefaultExcludeMobList() {
        return defaultExcludeMobList;
    }
}
