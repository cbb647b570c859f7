/*
 * Exercises VSMTeamManager against a ServerWorld built in the test. It covers registration rules,
 * the scoreboard teams created by loadWorldSetting, joining, switching and leaving teams with the
 * name tag each team's setting produces, and isEnemyTarget for teamed, team-less and co-owned
 * mobs. setUp calls initVSMTeams before every test. Mobs are made through spawn, so only the calls
 * under test change their teams and tags.
 */
package com.teldebex.vsmobs.ai.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.teldebex.vsmobs.config.GameConfigs;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VSMTeamManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final World world = new ServerWorld();

    @Before
    public void setUp() {
        VSMTeamManager.initVSMTeams();
    }

    /** Not added to the world: the mod's join handler would set teams and tags itself. */
    private MobEntity spawn(EntityType<?> type, double x) {
        // The entity is built from its type; only its position is then set, at x on the line y 64,
        // z 0.
        MobEntity mob = (MobEntity) type.func_200721_a(world);
        mob.func_70107_b(x, 64, 0);
        return mob;
    }

    @Test
    public void initRegistersTheSixTeamsAndRefusesDuplicatesAndLongNames() {
        // Compared as sets, so registration order does not matter.
        assertEquals(new HashSet<>(Arrays.asList("Diamond", "Blue", "Green", "Purple", "Red", "Yellow")),
                new HashSet<>(VSMTeamManager.getVSMTeamList()));
        // A duplicate name is refused by returning false, even with a different colour. An
        // over-long name throws IllegalArgumentException instead.
        assertFalse(VSMTeamManager.registVSMTeam(new VSMTeam("Red", TextFormatting.GOLD)));
        try {
            VSMTeamManager.registVSMTeam(new VSMTeam("SeventeenCharName"));
            fail("a name over 16 characters is refused");
        } catch (IllegalArgumentException expected) {
        }
        // Neither refusal added a team, so the list is still six long.
        assertEquals(6, VSMTeamManager.getVSMTeamList().size());
        // Exactly 16 characters is still accepted.
        assertTrue(VSMTeamManager.registVSMTeam(new VSMTeam("SixteenCharName!")));
    }

    @Test
    public void loadWorldSettingCreatesTheScoreboardTeams() {
        VSMTeamManager.loadWorldSetting(world);
        Scoreboard scoreboard = world.func_96441_U();
        for (String name : Arrays.asList("Diamond", "Blue", "Green", "Purple", "Red", "Yellow")) {
            assertNotNull(name, scoreboard.func_96508_e(name));
        }
    }

    @Test
    public void joinTeamAndDefectTeam() throws Exception {
        Path dir = folder.getRoot().toPath();
        // Blue gets Hide Name and Green gets Show only Name. Red is not in the file, so it keeps
        // whatever mode loading gives it.
        GameConfigs.write(dir, "vsmobs-team-setting.toml", "[config.vsmobs.teamsetting.blue]\nnametag = \"Hide Name\"\n"
                + "[config.vsmobs.teamsetting.green]\nnametag = \"Show only Name\"\n");
        GameConfigs.load(dir);
        VSMTeamManager.loadWorldSetting(world);
        MobEntity zombie = spawn(EntityType.field_200725_aD, 0);

        // Joining Red sets the team and a custom name that has the mob's own name text coloured
        // red. It also makes the name visible, adds SETTED_TAG and sets func_104002_bU.
        assertTrue(VSMTeamManager.JoinTeam(zombie, "Red", false));
        assertEquals("Red", zombie.func_96124_cp().func_96661_b());
        assertEquals(TextFormatting.RED, zombie.func_200201_e().func_150256_b().func_150215_a());
        assertEquals(zombie.func_200200_C_().func_150261_e(), zombie.func_200201_e().func_150261_e());
        assertTrue(zombie.func_174833_aM());
        assertTrue(zombie.func_184216_O().contains(VSMTeamManager.SETTED_TAG));
        assertTrue(zombie.func_104002_bU());

        // With true, the mob leaves Red, whose member list no longer holds its UUID string, and
        // Green's mode leaves the name white.
        assertTrue(VSMTeamManager.JoinTeam(zombie, "Green", true));
        assertEquals("Green", VSMTeamManager.getTeamByLiving(zombie).func_96661_b());
        assertFalse(world.func_96441_U().func_96508_e("Red").func_96670_d().contains(zombie.func_189512_bd()));
        assertEquals(TextFormatting.WHITE, zombie.func_200201_e().func_150256_b().func_150215_a());

        // Blue's Hide Name mode removes both the custom name and its visibility.
        assertTrue(VSMTeamManager.JoinTeam(zombie, "Blue", true));
        assertNull(zombie.func_200201_e());
        assertFalse(zombie.func_174833_aM());

        // defectTeam returns true and clears both the team and the custom name.
        assertTrue(VSMTeamManager.defectTeam(zombie));
        assertNull(zombie.func_96124_cp());
        assertNull(zombie.func_200201_e());
    }

    /** A mob a player can tame, as the game's wolves and cats are. */
    private static class Pet extends TameableEntity {
        /**
         * The cast is unchecked because the type constant is not declared for this class.
         */
        @SuppressWarnings("unchecked")
        Pet(World world) {
            super((EntityType<Pet>) EntityType.field_200783_W, world);
        }
    }

    @Test
    public void petsLoadedWithOneOwnerSpareEachOtherWhateverTheirTeams() {
        CompoundNBT saved = new CompoundNBT();
        saved.putString("OwnerUUID", UUID.randomUUID().toString());
        Pet red = new Pet(world);
        Pet blue = new Pet(world);
        // Both pets read the same OwnerUUID, so they load as owned by one player.
        red.func_70020_e(saved);
        blue.func_70020_e(saved);
        VSMTeamManager.JoinTeam(red, "Red", false);
        VSMTeamManager.JoinTeam(blue, "Blue", false);

        // Checked both ways: the shared owner outweighs the Red against Blue split.
        assertFalse(VSMTeamManager.isEnemyTarget(red, blue));
        assertFalse(VSMTeamManager.isEnemyTarget(blue, red));
    }

    @Test
    public void isEnemyTarget() {
        MobEntity redZombie = spawn(EntityType.field_200725_aD, 0);
        MobEntity redHusk = spawn(EntityType.field_200763_C, 1);
        MobEntity blueZombie = spawn(EntityType.field_200725_aD, 2);
        MobEntity zombie = spawn(EntityType.field_200725_aD, 3);
        MobEntity otherZombie = spawn(EntityType.field_200725_aD, 4);
        VSMTeamManager.JoinTeam(redZombie, "Red", false);
        VSMTeamManager.JoinTeam(redHusk, "Red", false);
        VSMTeamManager.JoinTeam(blueZombie, "Blue", false);

        // Mobs on different teams are enemies.
        assertTrue(VSMTeamManager.isEnemyTarget(redZombie, blueZombie));
        // Mobs on one team are not enemies, even when they were built from different types.
        assertFalse(VSMTeamManager.isEnemyTarget(redZombie, redHusk));
        // Two team-less mobs of one type are not enemies.
        assertFalse(VSMTeamManager.isEnemyTarget(zombie, otherZombie));
        // A team-less mob does treat a Red mob as an enemy.
        assertTrue(VSMTeamManager.isEnemyTarget(zombie, redHusk));
    }
}
