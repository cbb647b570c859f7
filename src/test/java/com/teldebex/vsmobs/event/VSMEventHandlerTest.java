/*
 * Drives the mod's event handler through game actions and checks the results. A JUnit class rule
 * supplies a temporary folder whose config subfolder is handed to FMLLauncher.launch once for the
 * class. Each test gets a new ServerWorld announced by a WorldEvent.Load post. Tests spawn mobs,
 * place blocks, join teams through VSMTeamManager, deal damage and advance ticks, then assert on
 * team names, tags, health and goal classes. Switches changed through setSwitch are written back
 * after each test, while list configs are restored by the test that edits them, in a finally
 * block.
 */
package com.teldebex.vsmobs.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teldebex.vsmobs.ai.target.VSMHurtByTargetGoal;
import com.teldebex.vsmobs.ai.target.VSMNearestAttackableTargetGoal;
import com.teldebex.vsmobs.ai.target.VSMOwnerTargetGoal;
import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.config.DefaultTeamConfig;
import com.teldebex.vsmobs.config.GeneralConfig;
import com.teldebex.vsmobs.config.GroupSettingConfig;
import com.teldebex.vsmobs.config.IncludeMobsConfig;
import com.teldebex.vsmobs.config.SummonSettingConfig;
import com.teldebex.vsmobs.core.register.RegisterBlock;
import com.teldebex.vsmobs.core.register.RegisterEntity;
import com.teldebex.vsmobs.entity.mobs.boss.WitherMPEntity;
import com.teldebex.vsmobs.entity.projectile.SmallFireball2Entity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.projectile.SmallFireballEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The mod starts as the game starts it (VSMobsCore registers VSMEventHandler on MinecraftForge.EVENT_BUS);
 * each test loads a fresh world and drives the handler through game actions only.
 */
public class VSMEventHandlerTest {
    /**
     * A class rule, so the folder exists before startGame runs and lasts until every test in the
     * class has finished.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Prefix added to every key setSwitch touches, so search_range becomes
     * config.vsmobs.general.search_range.
     */
    private static final String GENERAL = "config.vsmobs.general.";
    /**
     * Replaced before each test by loadWorld; spawn, floor and tick all act on this world.
     */
    private ServerWorld world;
    /**
     * Maps a full config key to the value read just before setSwitch wrote it. JUnit creates a new
     * instance for each test, so the map starts empty every time. LinkedHashMap restores keys in
     * the order they were changed.
     */
    private final Map<String, Object> changedSwitches = new LinkedHashMap<>();

    @BeforeClass
    public static void startGame() {
        // GeneralConfig.Config and the other config holders are static, so an edit made in one
        // test outlasts it unless undone; restoreSwitches and the finally blocks below exist for
        // that reason.
        FMLLauncher.launch(tmp.getRoot().toPath().resolve("config"));
    }

    @Before
    public void loadWorld() {
        world = new ServerWorld();
        // Posting Load lets the handler see each fresh world the way a loaded world reaches it;
        // the last test depends on the same post to reread list configs.
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
    }

    @After
    public void restoreSwitches() {
        // Runs even when the test fails, as @After does, so later tests see each recorded switch
        // back at its earlier value.
        for (Map.Entry<String, Object> old : changedSwitches.entrySet()) {
            GeneralConfig.setValueAndSave(GeneralConfig.Config, old.getKey(), old.getValue());
        }
    }

    private void setSwitch(String key, Object value) {
        // The old value has to be read before the write below, otherwise the map would hold the
        // new value and the restore would change nothing.
        changedSwitches.put(GENERAL + key, GeneralConfig.Config.getConfigData().get(GENERAL + key));
        GeneralConfig.setValueAndSave(GeneralConfig.Config, GENERAL + key, value);
    }

    private <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        // The entity is created, positioned, and only then added with func_217376_c, so whatever
        // reacts to it joining sees its final place, as the core and team-block expectations in
        // the first test need.
        T entity = type.func_200721_a(world);
        entity.func_70107_b(x, y, z);
        world.func_217376_c(entity);
        return entity;
    }

    private MobEntity zombie(double x, String team) {
        // Always spawns at height 64 on the z = 0 line. A null team leaves the choice to the mod's
        // join handling; a name joins that team directly.
        MobEntity mob = spawn(EntityType.field_200725_aD, x, 64, 0);
        if (team != null) {
            VSMTeamManager.JoinTeam(mob, team, false);
        }
        return mob;
    }

    private static String team(LivingEntity living) {
        // Null when the living has no team; otherwise the team's func_96661_b string, which tests
        // compare with names such as Red.
        return VSMTeamManager.getTeamByLiving(living) == null ? null : VSMTeamManager.getTeamByLiving(living).func_96661_b();
    }

    /** The goal classes in a selector, read from its set of prioritized goals. */
    private static List<Class<?>> goals(GoalSelector selector) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        // Takes the first declared field whose value is a Set and casts each element to
        // PrioritizedGoal; a Set of anything else would throw ClassCastException in the loop.
        for (Field field : GoalSelector.class.getDeclaredFields()) {
            field.setAccessible(true);
            if (field.get(selector) instanceof Set) {
                for (Object goal : (Set<?>) field.get(selector)) {
                    // Records the class of the goal that func_220772_j returns, so assertions
                    // compare goal classes rather than instances; the list follows the set's
                    // iteration order.
                    classes.add(((PrioritizedGoal) goal).func_220772_j().getClass());
                }
                return classes;
            }
        }
        // Empty when no declared field holds a Set.
        return classes;
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            // Advances the world one tick per pass, handing it a supplier that always returns
            // true.
            world.func_72835_b(() -> true);
        }
    }

    /**
     * Checks three ways a mob without a team is expected to get one, then checks that a listed mob
     * is left alone.
     */
    @Test
    public void aJoiningMobTakesTheTeamOfACoreABlockBelowOrItsDefault() throws Exception {
        // A red crystal core at the origin, then a mob 3 blocks away, which is expected to take
        // Red.
        spawn(RegisterEntity.CC_RED, 0, 64, 0);
        MobEntity nearCore = zombie(3, null);
        // The blue block sits at y 50, 14 below the height 64 at which the next mob spawns at x =
        // 20. That mob is still expected to take Blue.
        world.func_175656_a(new BlockPos(20, 50, 0), RegisterBlock.B_Team_Blue.func_176223_P());
        MobEntity aboveBlock = zombie(20, null);
        // The default rule is saved before the third mob spawns. At x = 40 that mob is 40 from the
        // core and 20 from the block, so Green can come only from this list.
        DefaultTeamConfig.setValueAndSave(Arrays.asList("minecraft:zombie?Team=Green"));
        MobEntity elsewhere = zombie(40, null);

        assertEquals("Red", team(nearCore));
        assertEquals("Blue", team(aboveBlock));
        assertEquals("Green", team(elsewhere));
        // A handled mob is expected to carry the SETTED_VSM tag and to have exactly these two
        // target goals, in this order, in field_70715_bh.
        assertTrue(elsewhere.func_184216_O().contains("SETTED_VSM"));
        assertEquals(Arrays.asList(VSMHurtByTargetGoal.class, VSMNearestAttackableTargetGoal.class), goals(elsewhere.field_70715_bh));

        // Kept as a comma-separated string so the finally block can split it back into a list.
        String included = IncludeMobsConfig.INCLUDE_MOBS_RESOURCES();
        IncludeMobsConfig.setValueAndSave(Arrays.asList("minecraft:zombie"));
        try {
            // With minecraft:zombie in the include list, this mob is expected to get no team, no
            // tag and no VSM nearest-target goal.
            MobEntity leftAlone = zombie(60, null);
            assertNull(team(leftAlone));
            assertFalse(leftAlone.func_184216_O().contains("SETTED_VSM"));
            assertFalse(goals(leftAlone.field_70715_bh).contains(VSMNearestAttackableTargetGoal.class));
        } finally {
            // Also clears the default team list by saving one empty entry, undoing the Green rule
            // above.
            IncludeMobsConfig.setValueAndSave(Arrays.asList(included.split(",")));
            DefaultTeamConfig.setValueAndSave(Arrays.asList(""));
        }
    }

    @Test
    public void mobsOfTwoTeamsTargetEachOtherButNeverATeammate() {
        // Stone under x from −10 to 120 so every mob in this test has ground at height 63.
        floor(-10, 120);
        MobEntity red = zombie(0, "Red");
        MobEntity blue = zombie(6, "Blue");
        // Two Red mates 100 blocks from the fight and 4 apart from each other, close enough to
        // notice each other.
        MobEntity mate = zombie(100, "Red");
        MobEntity otherMate = zombie(104, "Red");
        // Ticks until each of the pair holds the other in func_70638_az, capped at 300 ticks so a
        // failure ends at the assertions below instead of hanging.
        for (int i = 0; i < 300 && (red.func_70638_az() != blue || blue.func_70638_az() != red); i++) {
            tick(1);
        }
        assertSame(blue, red.func_70638_az());
        assertSame(red, blue.func_70638_az());
        // Checked after every one of 60 ticks, so a mate that picks and then drops a teammate
        // within that span still fails.
        for (int i = 0; i < 60; i++) {
            tick(1);
            assertNull(mate.func_70638_az());
            assertNull(otherMate.func_70638_az());
        }

        // A teammate handed directly through func_70624_b is expected to be refused, leaving the
        // result null.
        mate.func_70624_b(otherMate);
        assertNull(mate.func_70638_az());
    }

    @Test
    public void aTargetIsFoundAndKeptOnlyWithinTheConfiguredSearchRange() {
        // With range 8, blue first stands 12 away, which is outside. Moved to 6 it is inside;
        // moved to 10 it is outside again, and red is expected to drop it after one tick.
        setSwitch("search_range", 8.0D);
        floor(-2, 14);
        MobEntity red = spawn(EntityType.field_200743_ai, 0, 64, 0);
        MobEntity blue = spawn(EntityType.field_200743_ai, 12, 64, 0);
        VSMTeamManager.JoinTeam(red, "Red", false);
        VSMTeamManager.JoinTeam(blue, "Blue", false);
        tick(100);
        assertNull(red.func_70638_az());

        blue.func_70107_b(6, 64, 0);
        for (int i = 0; i < 300 && red.func_70638_az() == null; i++) {
            tick(1);
        }
        assertSame(blue, red.func_70638_az());
        blue.func_70107_b(10, 64, 0);
        tick(1);
        assertNull(red.func_70638_az());
    }

    @Test
    public void aWitherIsABossAndSearchesFourTimesAsFar() {
        // Same range 8: the enemy 24 blocks away is three times that, beyond a normal mob's reach
        // but inside four times 8, which is 32.
        setSwitch("search_range", 8.0D);
        floor(-2, 30);
        MobEntity wither = spawn(EntityType.field_200760_az, 0, 64, 0);
        MobEntity enemy = zombie(24, "Blue");
        VSMTeamManager.JoinTeam(wither, "Red", false);
        for (int i = 0; i < 300 && wither.func_70638_az() == null; i++) {
            tick(1);
        }
        assertSame(enemy, wither.func_70638_az());
    }

    private void floor(int from, int to) {
        // Lays stone at y 63, one below spawn height 64, for x from `from` to `to` inclusive and z
        // from −10 to 10, a strip 21 blocks wide.
        for (int x = from; x <= to; x++) {
            for (int z = -10; z <= 10; z++) {
                world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
            }
        }
    }

    @Test
    public void damageFromTeammatesAndSelfAndSwitchedOffCausesIsCancelled() {
        MobEntity red = zombie(0, "Red");
        MobEntity redMate = zombie(2, "Red");
        MobEntity blue = zombie(4, "Blue");
        // All three mobs come from zombie(), so one full-health value serves as the baseline for
        // each.
        float full = red.func_110143_aJ();

        // Hit by a teammate: health is expected to stay full.
        red.func_70097_a(DamageSource.func_76358_a(redMate), 5);
        assertEquals(full, red.func_110143_aJ(), 0);
        // A source caused by the victim itself is expected to be cancelled as well.
        redMate.func_70097_a(DamageSource.func_76358_a(redMate), 5);
        assertEquals(full, redMate.func_110143_aJ(), 0);
        // Only the cross-team hit is expected to land.
        blue.func_70097_a(DamageSource.func_76358_a(red), 5);
        assertTrue(blue.func_110143_aJ() < full);

        // Fall damage is first shown to hurt with the switches as they were, so the later
        // unchanged health is owed to switching them off.
        MobEntity faller = zombie(10, null);
        faller.func_180430_e(10, 1);
        assertTrue(faller.func_110143_aJ() < full);
        setSwitch("enable_fall_damage", false);
        setSwitch("enable_inwall_damage", false);
        setSwitch("enable_drown_damage", false);
        MobEntity mob = zombie(12, null);
        // After the three switches go off, the fall and the three DamageSource hits are all
        // expected to leave health at full.
        mob.func_180430_e(10, 1);
        mob.func_70097_a(DamageSource.field_76379_h, 4);
        mob.func_70097_a(DamageSource.field_76368_d, 5);
        mob.func_70097_a(DamageSource.field_76369_e, 6);
        assertEquals(full, mob.func_110143_aJ(), 0);
    }

    @Test
    public void aSnowGolemsSnowballDealsHalfAHeartWhenSwitchedOn() {
        MobEntity golem = spawn(EntityType.field_200745_ak, 0, 64, 0);
        MobEntity hit = zombie(3, null);
        MobEntity hitWhenOn = zombie(5, null);
        float full = hit.func_110143_aJ();

        // A zero-damage golem hit leaves health unchanged while the switch is off; once it is on,
        // the same hit is expected to cost exactly 0.5.
        hit.func_70097_a(DamageSource.func_76356_a(golem, golem), 0);
        assertEquals(full, hit.func_110143_aJ(), 0);
        setSwitch("enable_snowball_damage_by_snowgolem", true);
        hitWhenOn.func_70097_a(DamageSource.func_76356_a(golem, golem), 0);
        assertEquals(full - 0.5F, hitWhenOn.func_110143_aJ(), 0);
    }

    @Test
    public void hittingACrystalCoreCanSetANearTeammateOnTheAttacker() {
        LivingEntity core = spawn(RegisterEntity.CC_RED, 0, 64, 0);
        MobEntity guard = zombie(3, "Red");
        MobEntity farGuard = zombie(12, "Red");
        MobEntity attacker = zombie(-4, "Blue");
        // field_70172_ad is reset to 0 before each of up to 40 hits, stopping once the guard 3
        // blocks away has a target. The guard 12 blocks away is expected to stay without one.
        for (int i = 0; i < 40 && guard.func_70638_az() == null; i++) {
            core.field_70172_ad = 0;
            core.func_70097_a(DamageSource.func_76358_a(attacker), 1);
        }
        assertSame(attacker, guard.func_70638_az());
        assertNull(farGuard.func_70638_az());
    }

    @Test
    public void aMobHurtByAnEnemyTargetsItUnseen() {
        // 15 blocks above, behind a stone ceiling: out of the nearest-target search box (10 up) and
        // out of sight, inside the search range.
        MobEntity victim = zombie(0, "Red");
        // Spawned at y 79, 15 above the victim at 64, and put in Blue after spawning.
        MobEntity enemy = spawn(EntityType.field_200725_aD, 0, 79, 0);
        VSMTeamManager.JoinTeam(enemy, "Blue", false);
        // The 3 by 3 slab covers x and z from −1 to 1 at y 70, between the victim and the enemy.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                world.func_175656_a(new BlockPos(x, 70, z), Blocks.field_150348_b.func_176223_P());
            }
        }
        // One tick before the hit shows the victim finds nothing by itself.
        tick(1);
        assertNull(victim.func_70638_az());
        victim.func_70097_a(DamageSource.func_76358_a(enemy), 1);
        tick(1);
        assertSame(enemy, victim.func_70638_az());
    }

    @Test
    public void aMountTakesTheRidersTeamAndTargets() throws Exception {
        // Floor from −10 to 70 gives ground under the mount, the two enemies and the later
        // attacker at x 5.
        floor(-10, 70);
        MobEntity rider = zombie(0, "Red");
        MobEntity mount = spawn(EntityType.field_200757_aw, 0, 64, 0);
        // Beyond the mount's own search range: only the owner goal can hand it this target.
        MobEntity enemy = zombie(40, "Blue");
        MobEntity near = zombie(5, "Blue");
        // Waits up to 100 ticks for the mount's func_220888_c stream to yield any entry, so there
        // are goals in place before the rider mounts.
        for (int i = 0; i < 100 && !mount.field_70715_bh.func_220888_c().findAny().isPresent(); i++) {
            tick(1);
        }
        assertTrue(mount.field_70715_bh.func_220888_c().findAny().isPresent());

        rider.func_184205_a(mount, true);

        // All its target goals make way for the owner goal.
        assertEquals(Arrays.asList(VSMOwnerTargetGoal.class), goals(mount.field_70715_bh));
        // The mount is expected to record the rider's UUID and type as tags.
        assertTrue(mount.func_184216_O().contains("OwnerId:" + rider.func_110124_au()));
        assertTrue(mount.func_184216_O().contains("OwnerType:minecraft:zombie"));
        assertEquals("Red", team(mount));
        // Removing the near enemy leaves the rider's choice as the only way the mount can get a
        // target.
        near.func_70106_y();
        rider.func_70624_b(enemy);
        tick(1);
        assertSame(enemy, mount.func_70638_az());
        // Hit by a nearer enemy, it keeps the rider's target while the rider does.
        enemy.func_70107_b(20, 64, 0);
        // A fresh Blue mob 5 away hits the mount once, while the rider's target now stands at 20,
        // four times as far.
        mount.func_70097_a(DamageSource.func_76358_a(zombie(5, "Blue")), 1);
        // The rider re-sets its target every tick, and the mount must hold that target on each of
        // the 60 ticks.
        for (int i = 0; i < 60; i++) {
            rider.func_70624_b(enemy);
            tick(1);
            assertSame(enemy, mount.func_70638_az());
        }
    }

    @Test
    public void aDeadMobLeavesItsTeamAndSlimesHitTheirTarget() {
        MobEntity dying = zombie(0, "Red");
        // 100 damage from DamageSource.field_76380_i is expected to leave the mob with no team.
        dying.func_70097_a(DamageSource.field_76380_i, 100);
        assertNull(team(dying));

        MobEntity slime = spawn(EntityType.field_200743_ai, 10, 64, 0);
        MobEntity cube = spawn(EntityType.field_200771_K, 20, 64, 0);
        // Each target spawns at its attacker's x, so the two already touch when the single tick
        // runs.
        MobEntity slimeTarget = zombie(10, "Red");
        MobEntity cubeTarget = zombie(20, "Red");
        VSMTeamManager.JoinTeam(slime, "Blue", false);
        VSMTeamManager.JoinTeam(cube, "Blue", false);
        slime.func_70624_b(slimeTarget);
        cube.func_70624_b(cubeTarget);
        // One full value serves both targets, since both come from zombie().
        float full = slimeTarget.func_110143_aJ();
        tick(1);
        // Size 1: a slime deals 1, a magma cube 1 + 2.
        assertEquals(full - 1, slimeTarget.func_110143_aJ(), 0);
        assertEquals(full - 3, cubeTarget.func_110143_aJ(), 0);
    }

    @Test
    public void strengthenedFireballsWeakenedWithersAndGiantGoalsReplaceTheGames() throws Exception {
        setSwitch("allow_fireball_strengthen", true);
        setSwitch("allow_weakening_wither", true);
        MobEntity shooter = zombie(0, "Red");
        shooter.func_70624_b(zombie(8, "Blue"));
        // A plain SmallFireballEntity owned by the shooter. With the switch on, the test expects
        // it to be replaced by a single SmallFireball2Entity owned by the same shooter inside the
        // box around the origin.
        world.func_217376_c(new SmallFireballEntity(world, shooter, 1, 0, 0));
        // With the weakening switch on, the mob spawned at x 40 is expected to be a WitherMPEntity
        // inside the box from x 30 to 50.
        spawn(EntityType.field_200760_az, 40, 64, 0);
        // For the mob at x 80, the test expects these three goals in field_70714_bg, not in
        // field_70715_bh, the selector that held the target goals in the other tests.
        MobEntity giant = spawn(EntityType.field_200812_z, 80, 64, 0);

        AxisAlignedBB nearShooter = new AxisAlignedBB(-5, 50, -5, 5, 80, 5);
        assertTrue(world.func_217357_a(SmallFireballEntity.class, nearShooter).isEmpty());
        List<SmallFireball2Entity> fireballs = world.func_217357_a(SmallFireball2Entity.class, nearShooter);
        assertEquals(1, fireballs.size());
        assertSame(shooter, fireballs.get(0).field_70235_a);
        List<MobEntity> withers = world.func_217357_a(MobEntity.class, new AxisAlignedBB(30, 50, -10, 50, 80, 10));
        assertEquals(1, withers.size());
        assertTrue(withers.get(0) instanceof WitherMPEntity);
        assertTrue(goals(giant.field_70714_bg).containsAll(Arrays.asList(MeleeAttackGoal.class, LookAtGoal.class, LookRandomlyGoal.class)));
    }

    @Test
    public void aLoadedWorldReloadsTheListConfigsAndHasTheSixTeams() {
        // configs, paths and edited are index-aligned: 0 is the include list, 1 the default team,
        // 2 the group setting, 3 the summon setting.
        List<ModConfig> configs = Arrays.asList(IncludeMobsConfig.Config, DefaultTeamConfig.Config, GroupSettingConfig.Config, SummonSettingConfig.Config);
        List<List<String>> paths = Arrays.asList(IncludeMobsConfig.INCLUDE_MOBS_RESOURCES.getPath(), DefaultTeamConfig.DEFAULT_TEAM_RESOURCES.getPath(),
                GroupSettingConfig.GROUP_SETTING_RESOURCES.getPath(), SummonSettingConfig.SUMMON_SETTING_DATA.getPath());
        List<String> edited = Arrays.asList("minecraft:husk", "minecraft:zombie?Team=Yellow",
                "minecraft:zombie?Group=undead,minecraft:husk?Group=undead", "minecraft:zombie?Range=3&Summoners=minecraft:husk");
        List<Object> old = new ArrayList<>();
        // Values are set on getConfigData without saving, so only the Load posted below can make
        // the manager see them.
        for (int i = 0; i < 4; i++) {
            old.add(configs.get(i).getConfigData().get(paths.get(i)));
            configs.get(i).getConfigData().set(paths.get(i), edited.get(i));
        }
        try {
            // A second world loaded after the edits, separate from the one loadWorld posted before
            // them.
            ServerWorld loaded = new ServerWorld();
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(loaded));

            // Each assertion checks one edited entry; Range=3 should read back as a summon range
            // of 3.
            assertTrue(VSMTeamManager.checkExcludeLivingList(EntityType.field_200763_C));
            assertEquals("Yellow", VSMTeamManager.getDefaultTeam("minecraft:zombie"));
            assertEquals("undead", VSMTeamManager.getGroup("minecraft:husk"));
            assertEquals(3, VSMTeamManager.getSummonData(EntityType.field_200725_aD).getSummonRange(), 0);
            // All six teams are expected to exist in the object that func_96441_U returns, each
            // looked up by name with func_96508_e.
            for (String name : Arrays.asList("Diamond", "Blue", "Green", "Purple", "Red", "Yellow")) {
                assertNotNull(name, loaded.func_96441_U().func_96508_e(name));
            }
        } finally {
            // Puts back the raw earlier values in the same index order, even if an assertion
            // failed.
            for (int i = 0; i < 4; i++) {
                configs.get(i).getConfigData().set(paths.get(i), old.get(i));
            }
        }
    }
}
