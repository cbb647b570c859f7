/*
 * Checks how the six config files are written, read and corrected through GameConfigs, with a
 * fresh temporary folder for each test. Loading an empty folder must create every file with its
 * default values and comments. A file written before loading must be read back through
 * GeneralConfig's getters, and keys the file leaves out must keep their defaults. A value outside
 * its range must read as the default and be rewritten in the file.
 */
package com.teldebex.vsmobs.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigFilesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void missingFilesAreWrittenWithTheDefaults() {
        Path dir = folder.getRoot().toPath();
        GameConfigs.load(dir);

        CommentedConfig general = GameConfigs.read(dir, "vsmobs-general.toml");
        // A delta of 0 means the stored double must equal the default exactly.
        assertEquals(32.0, general.<Double>get("config.vsmobs.general.search_range"), 0);
        assertEquals(6.0, general.<Double>get("config.vsmobs.general.explosion_radius_cc"), 0);
        assertEquals(true, general.get("config.vsmobs.general.enable_fall_damage"));
        assertEquals("Range that Mobs find enemies", general.getComment("config.vsmobs.general.search_range"));

        CommentedConfig teams = GameConfigs.read(dir, "vsmobs-team-setting.toml");
        assertEquals("Show Name and Color", teams.get("config.vsmobs.teamsetting.red.nametag"));
        assertEquals(200.0, teams.<Double>get("config.vsmobs.teamsetting.yellow.corehp"), 0);

        // The include list is stored as one string, so the default list joined with commas must
        // match it character for character.
        assertEquals(String.join(",", IncludeMobsConfig.getDefaultExcludeMobList()),
                GameConfigs.read(dir, "vsmobs-include-mobs-config.toml").get("includemobs.vsmobs.includemobs"));
        // The default summon entry is a type id followed, after the question mark, by Range and
        // Summoners joined with an ampersand.
        assertEquals("minecraft:vex?Range=2.0&Summoners=minecraft:evoker",
                GameConfigs.read(dir, "vsmobs-summon-setting-config.toml").get("summonsetting.vsmobs.summonsetting"));
        // The group and default-team files both default to an empty string.
        assertEquals("", GameConfigs.read(dir, "vsmobs-group-setting-config.toml").get("groupsetting.vsmobs.groupsetting"));
        assertEquals("", GameConfigs.read(dir, "vsmobs-default-team-config.toml").get("defaultteam.vsmobs.defaultteam"));

        // each Loading event reached its own config
        assertSame(GeneralConfig.BUILDER_SPEC, GeneralConfig.Config.getSpec());
        // assertSame checks identity, so each config holds the very spec object its class built,
        // not an equal copy.
        assertSame(TeamSettingConfig.BUILDER_SPEC, TeamSettingConfig.Config.getSpec());
        assertSame(IncludeMobsConfig.BUILDER_SPEC, IncludeMobsConfig.Config.getSpec());
        assertSame(SummonSettingConfig.BUILDER_SPEC, SummonSettingConfig.Config.getSpec());
        assertSame(GroupSettingConfig.BUILDER_SPEC, GroupSettingConfig.Config.getSpec());
        assertSame(DefaultTeamConfig.BUILDER_SPEC, DefaultTeamConfig.Config.getSpec());
    }

    @Test
    public void changedFileIsReadBack() throws Exception {
        Path dir = folder.getRoot().toPath();
        // Only two general keys are written. Loading must fill in the rest, which is why drown
        // damage still reads true.
        GameConfigs.write(dir, "vsmobs-general.toml", "[config.vsmobs.general]\nsearch_range = 64.0\nenable_fall_damage = false\n");
        GameConfigs.load(dir);

        assertEquals(64.0, GeneralConfig.SearchRange(), 0);
        assertEquals(false, GeneralConfig.EnableFallDamage());
        assertEquals(true, GeneralConfig.EnableDrownDamage());
    }

    @Test
    public void valueOutsideItsRangeReadsAsTheDefault() throws Exception {
        Path dir = folder.getRoot().toPath();
        // 1000.0 and -1.0 lie outside the allowed ranges, so the getters must return the defaults
        // 32.0 and 6.0 rather than the written values.
        GameConfigs.write(dir, "vsmobs-general.toml", "[config.vsmobs.general]\nsearch_range = 1000.0\nexplosion_radius_cc = -1.0\n");
        GameConfigs.load(dir);

        assertEquals(32.0, GeneralConfig.SearchRange(), 0);
        assertEquals(6.0, GeneralConfig.ExplosionRadiusByCC(), 0);
        // the file is corrected too
        assertEquals(32.0, GameConfigs.read(dir, "vsmobs-general.toml").<Double>get("config.vsmobs.general.search_range"), 0);
    }
}
