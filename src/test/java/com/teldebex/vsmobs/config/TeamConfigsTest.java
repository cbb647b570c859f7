/*
 * Checks that the include, default-team, group and summon configs, once loaded from a temporary
 * folder, change how VSMTeamManager treats mob types and mobs. Each test loads the files through
 * GameConfigs and then calls that config's Load before querying the manager, so the manager works
 * from the values just read. Mobs go into a world created per test instance through spawn, spaced
 * out along x at y 64.
 */
package com.teldebex.vsmobs.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.config.summon.SummonData;

import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TeamConfigsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final World world = new ServerWorld();

    /**
     * The x argument keeps mobs apart: the tests pass 0, 2 and 4, so distance-based lookups see
     * distinct positions.
     */
    private MobEntity spawn(EntityType<?> type, double x) {
        MobEntity mob = (MobEntity) type.func_200721_a(world);
        mob.func_70107_b(x, 64, 0);
        world.func_217376_c(mob);
        return mob;
    }

    @Test
    public void includeMobsLoadAndSave() {
        Path dir = folder.getRoot().toPath();
        GameConfigs.load(dir);

        // Load runs after the files are loaded, so the exclusion check below uses the default
        // include list just written.
        IncludeMobsConfig.Load();
        assertTrue(VSMTeamManager.checkExcludeLivingList(EntityType.field_200784_X));
        assertTrue(VSMTeamManager.checkExcludeLivingList(EntityType.field_200756_av));
        assertFalse(VSMTeamManager.checkExcludeLivingList(EntityType.field_200725_aD));

        // The whole list is replaced, so a type that only the default list held is no longer
        // matched. The id with no registered type is still kept in the saved string.
        IncludeMobsConfig.setValueAndSave(Arrays.asList("minecraft:zombie", "minecraft:husk", "nomod:nothing"));
        assertTrue(VSMTeamManager.checkExcludeLivingList(EntityType.field_200725_aD));
        assertTrue(VSMTeamManager.checkExcludeLivingList(EntityType.field_200763_C));
        assertFalse(VSMTeamManager.checkExcludeLivingList(EntityType.field_200784_X));
        assertEquals("minecraft:zombie,minecraft:husk,nomod:nothing", IncludeMobsConfig.INCLUDE_MOBS_RESOURCES());
        assertEquals("minecraft:zombie,minecraft:husk,nomod:nothing",
                GameConfigs.read(dir, "vsmobs-include-mobs-config.toml").get("includemobs.vsmobs.includemobs"));
    }

    @Test
    public void defaultTeamFromTheFile() throws Exception {
        Path dir = folder.getRoot().toPath();
        GameConfigs.write(dir, "vsmobs-default-team-config.toml",
                "[defaultteam.vsmobs]\ndefaultteam = \"minecraft:zombie?Team=Red,minecraft:husk?Team=NoSuchTeam\"\n");
        GameConfigs.load(dir);
        // Teams are created before the default-team file is applied, so the Red entry has a team
        // to refer to.
        VSMTeamManager.initVSMTeams();

        DefaultTeamConfig.Load();
        assertEquals("Red", VSMTeamManager.getDefaultTeam(spawn(EntityType.field_200725_aD, 0)));
        assertEquals("", VSMTeamManager.getDefaultTeam(spawn(EntityType.field_200763_C, 2)));
    }

    @Test
    public void groupFromTheFile() throws Exception {
        Path dir = folder.getRoot().toPath();
        GameConfigs.write(dir, "vsmobs-group-setting-config.toml",
                "[groupsetting.vsmobs]\ngroupsetting = \"minecraft:zombie?Group=undead,minecraft:husk?Group=undead\"\n");
        GameConfigs.load(dir);

        GroupSettingConfig.Load();
        MobEntity zombie = spawn(EntityType.field_200725_aD, 0);
        assertTrue(VSMTeamManager.checkSameGroup(zombie, spawn(EntityType.field_200763_C, 2)));
        // A type left out of the group setting must not share the undead group with the zombie.
        assertFalse(VSMTeamManager.checkSameGroup(zombie, spawn(EntityType.field_204724_o, 4)));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void defaultSummonEntry() {
        GameConfigs.load(folder.getRoot().toPath());

        SummonSettingConfig.Load();
        // The default summon entry gives this type a summon range of 2.0, taken from Range=2.0.
        SummonData vexData = VSMTeamManager.getSummonData(EntityType.field_200755_au);
        assertNotNull(vexData);
        assertEquals(2.0, vexData.getSummonRange(), 0);

        // the stand-in has no vex or evoker class: zombies of those types stand for them
        MobEntity evoker = new ZombieEntity((EntityType) EntityType.field_200806_t, world);
        // Placed 1.5 blocks from the vex at x 0, inside the 2.0 range, so setMySummoner can find
        // it.
        evoker.func_70107_b(1.5, 64, 0);
        world.func_217376_c(evoker);
        MobEntity vex = new ZombieEntity((EntityType) EntityType.field_200755_au, world);
        vex.func_70107_b(0, 64, 0);
        world.func_217376_c(vex);
        // On success the owner's id and type are added as strings on the summoned mob, and the
        // next two assertions look for both.
        assertTrue(vexData.setMySummoner(vex));
        assertTrue(vex.func_184216_O().contains("OwnerId:" + evoker.func_110124_au()));
        assertTrue(vex.func_184216_O().contains("OwnerType:minecraft:evoker"));
    }
}
