/*
 * Runs the mod's entities in a ticking server world and checks their behaviour. This covers the
 * crystal core's position, saving, death explosion and team filtering, the remover ball, the
 * second small fireball, and the wither's health, blast and targeting. The game is launched once
 * per class with explosion_radius_cc set to 2. Each test gets a fresh world with a stone floor at
 * y 63, announced through WorldEvent.Load. tick advances that world a fixed number of ticks, and
 * every behaviour is checked after a known count.
 */
package com.teldebex.vsmobs.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.config.GeneralConfig;
import com.teldebex.vsmobs.core.register.RegisterBlock;
import com.teldebex.vsmobs.core.register.RegisterEntity;
import com.teldebex.vsmobs.entity.mobs.boss.WitherMPEntity;
import com.teldebex.vsmobs.entity.mobs.object.AbstractCrystalCoreEntity;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreBlueEntity;
import com.teldebex.vsmobs.entity.projectile.MobRemoverBallEntity;
import com.teldebex.vsmobs.entity.projectile.SmallFireball2Entity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.WitherSkullEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The mod's entities in a world of the stand-in that ticks, the mod started the game's way with the
 * crystal cores' explosion radius set to 2 in vsmobs-general.toml.
 */
public class EntityJobsTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The general key that lets a core's explosion hurt its own team. The friendly-fire test turns
     * it on and then back off.
     */
    private static final String FRIENDLY_FIRE = "config.vsmobs.general.enable_damage_to_my_team_mobs_by_ccexplode";
    private ServerWorld world;

    @BeforeClass
    public static void startGame() throws Exception {
        Path config = tmp.newFolder("config").toPath();
        Files.write(config.resolve("vsmobs-general.toml"),
            "[config.vsmobs.general]\nexplosion_radius_cc = 2.0\n".getBytes(StandardCharsets.UTF_8));
        // Launched after the file is written, so the loaded general config already holds radius 2
        // for the explosion test.
        FMLLauncher.launch(config);
    }

    /** A loaded world with a stone floor whose top is y 64. */
    @Before
    public void loadWorld() {
        world = new ServerWorld();
        // The load event is posted for each new world, as when the game loads one, before the
        // floor is built.
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        // -16 to 16 on both axes gives 33 by 33 stone blocks at y 63, so entities placed at y 64
        // stand on the floor.
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
            }
        }
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.func_72835_b(() -> true);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends Entity> T spawn(EntityType<T> type, int x, int y, int z) {
        return (T) type.func_220331_a(world, null, null, new BlockPos(x, y, z), SpawnReason.SPAWN_EGG, false, false);
    }

    private LivingEntity zombie(int x, int z, String team) {
        LivingEntity zombie = spawn(EntityType.field_200725_aD, x, 64, z);
        VSMTeamManager.JoinTeam(zombie, team, false);
        return zombie;
    }

    /** Stone around the block (x, 64, z) on the given sides, so the mob standing there stays in place. */
    private void pen(int x, int z, boolean front) {
        // East, west, south and north neighbours in that order. With front false the last one (z -
        // 1) stays open: pen(0, 4, false) fills (1, 64, 4), (-1, 64, 4) and (0, 64, 5) but leaves
        // (0, 64, 3) clear.
        int[][] sides = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        for (int i = 0; i < (front ? 4 : 3); i++) {
            world.func_175656_a(new BlockPos(x + sides[i][0], 64, z + sides[i][1]), Blocks.field_150348_b.func_176223_P());
        }
    }

    private Block block(int x, int y, int z) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    @Test
    public void crystalCoreStaysPutAndIgnoresSuffocationAndFalls() {
        AbstractCrystalCoreEntity core = spawn(RegisterEntity.CC_RED, 0, 66, 0);
        // Stone at y 67 sits directly above the core's spawn block, so the core is pressed against
        // a solid block for the suffocation part of the test.
        world.func_175656_a(new BlockPos(0, 67, 0), Blocks.field_150348_b.func_176223_P());
        float health = core.func_110143_aJ();

        tick(40);
        // The call with 10.0F must also leave health unchanged.
        core.func_180430_e(10.0F, 1.0F);

        // Spawned on block x 0, the core is centred at 0.5. It must still be at y 66 after 40
        // ticks, so it neither fell nor was pushed aside.
        assertEquals(66.0D, core.field_70163_u, 0.0D);
        assertEquals(0.5D, core.field_70165_t, 0.0D);
        assertEquals(health, core.func_110143_aJ(), 0.0F);
        assertTrue(core.func_70089_S());
    }

    @Test
    public void crystalCoreKeepsBeamTargetAndShowBottomThroughSaveAndLoad() {
        CrystalCoreBlueEntity core = new CrystalCoreBlueEntity(world, 0.5D, 64.0D, 0.5D);
        core.setBeamTarget(new BlockPos(3, 70, -2));
        core.setShowBottom(false);
        CompoundNBT saved = core.func_189511_e(new CompoundNBT());
        // A core saved with nothing set shows what the defaults read back as: no beam target, and
        // bottom shown.
        CompoundNBT savedDefault = new CrystalCoreBlueEntity(world, 0.5D, 64.0D, 0.5D).func_189511_e(new CompoundNBT());

        CrystalCoreBlueEntity loaded = RegisterEntity.CC_BLUE.func_200721_a(world);
        loaded.func_70020_e(saved);
        CrystalCoreBlueEntity loadedDefault = RegisterEntity.CC_BLUE.func_200721_a(world);
        loadedDefault.func_70020_e(savedDefault);

        assertEquals(new BlockPos(3, 70, -2), loaded.getBeamTarget());
        assertFalse(loaded.shouldShowBottom());
        assertNull(loadedDefault.getBeamTarget());
        assertTrue(loadedDefault.shouldShowBottom());
    }

    @Test
    public void crystalCoreDeathExplodesWithTheConfiguredRadiusSparingItsTeam() {
        // The core sits one block above the floor. The Blue zombie 2 blocks west must be hurt,
        // while the Blue one at z 6 must not be, given the configured radius of 2.
        AbstractCrystalCoreEntity core = spawn(RegisterEntity.CC_RED, 0, 65, 0);
        LivingEntity teammate = zombie(2, 0, "Red");
        LivingEntity enemy = zombie(-2, 0, "Blue");
        LivingEntity farEnemy = zombie(0, 6, "Blue");

        // 1000 damage in one hit kills the core, which sets off the death explosion.
        core.func_70097_a(DamageSource.field_76380_i, 1000.0F);

        assertFalse(core.func_70089_S());
        assertTrue(enemy.func_110143_aJ() < enemy.func_110138_aP());
        assertEquals(teammate.func_110138_aP(), teammate.func_110143_aJ(), 0.0F);
        assertEquals(farEnemy.func_110138_aP(), farEnemy.func_110143_aJ(), 0.0F);
        // After death, the floor block under the core at y 63 must be the block named here instead
        // of stone.
        assertSame(Blocks.field_150451_bX, block(0, 63, 0));
    }

    @Test
    public void crystalCoreExplosionHurtsItsTeamWhenFriendlyFireIsOn() {
        // Saved to the shared config. The finally block restores false, so later tests in the
        // class still see the default.
        GeneralConfig.setValueAndSave(GeneralConfig.Config, FRIENDLY_FIRE, true);
        try {
            AbstractCrystalCoreEntity core = spawn(RegisterEntity.CC_RED, 0, 65, 0);
            LivingEntity teammate = zombie(2, 0, "Red");

            core.func_70097_a(DamageSource.field_76380_i, 1000.0F);

            assertTrue(teammate.func_110143_aJ() < teammate.func_110138_aP());
        } finally {
            GeneralConfig.setValueAndSave(GeneralConfig.Config, FRIENDLY_FIRE, false);
        }
    }

    @Test
    public void mobRemoverBallThrownByAPlayerRemovesTheMobItHits() {
        ServerPlayerEntity player = new ServerPlayerEntity(world, "Thrower");
        player.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        world.func_217376_c(player);
        LivingEntity zombie = zombie(0, 4, "Blue");
        // The zombie's open north side faces the player at z 0, so the ball can reach it while the
        // zombie stays in its pen.
        pen(0, 4, false);
        MobRemoverBallEntity ball = new MobRemoverBallEntity(world, player);
        // Thrown from the player. Five ticks are enough to cover the four blocks to the zombie.
        ball.func_184538_a(player, 10.0F, 0.0F, 0.0F, 1.5F, 0.0F);
        world.func_217376_c(ball);

        tick(5);

        assertFalse(zombie.func_70089_S());
        // The hit mob must be gone from the world's id lookup, not just dead, and so must the
        // ball.
        assertNull(world.func_73045_a(zombie.func_145782_y()));
        assertNull(world.func_73045_a(ball.func_145782_y()));
    }

    @Test
    public void mobRemoverBallIsGoneOnAnyHitAndAfterAbout100Ticks() {
        // Here the thrower is a mob, not a player: the ball still disappears on hitting, but the
        // target must stay alive.
        LivingEntity thrower = zombie(0, 0, "Red");
        LivingEntity target = zombie(0, 4, "Blue");
        pen(0, 4, false);
        MobRemoverBallEntity fromMob = new MobRemoverBallEntity(world, thrower);
        fromMob.func_184538_a(thrower, 10.0F, 0.0F, 0.0F, 1.5F, 0.0F);
        MobRemoverBallEntity intoFloor = new MobRemoverBallEntity(world, 8.5D, 66.0D, 8.5D);
        // Straight down from y 66 onto the floor, so it hits a block within the first 5 ticks.
        intoFloor.func_70186_c(0.0D, -1.0D, 0.0D, 1.0F, 0.0F);
        MobRemoverBallEntity upward = new MobRemoverBallEntity(world, -8.5D, 66.0D, -8.5D);
        // Straight up with nothing above, so only its age removes it. It is still present after
        // 100 ticks and gone by 105.
        upward.func_70186_c(0.0D, 1.0D, 0.0D, 0.5F, 0.0F);
        world.func_217376_c(fromMob);
        world.func_217376_c(intoFloor);
        world.func_217376_c(upward);

        tick(5);
        assertTrue(target.func_70089_S());
        assertNull(world.func_73045_a(fromMob.func_145782_y()));
        assertNull(world.func_73045_a(intoFloor.func_145782_y()));
        tick(95);
        assertNotNull(world.func_73045_a(upward.func_145782_y()));
        tick(5);
        assertNull(world.func_73045_a(upward.func_145782_y()));
    }

    @Test
    public void smallFireball2BurnsAndHurtsEvenAFireImmuneMobAndLightsTheBlockItHits() {
        LivingEntity pigman = spawn(EntityType.field_200785_Y, 0, 64, 0);
        // Penned on all four sides, so the fireball coming straight down finds the mob where it
        // spawned.
        pen(0, 0, true);
        // Starts 4 blocks above the penned mob, moving straight down.
        SmallFireball2Entity atMob = new SmallFireball2Entity(world, 0.5D, 68.0D, 0.5D, 0.0D, -1.0D, 0.0D);
        SmallFireball2Entity atFloor = new SmallFireball2Entity(world, 6.5D, 66.0D, 6.5D, 0.0D, -1.0D, 0.0D);
        // Level, at the lower edge of a stone's south face: the fire goes in front of that face.
        world.func_175656_a(new BlockPos(-6, 64, -6), Blocks.field_150348_b.func_176223_P());
        // From z -2.5, moving toward -z, it meets the stone's face at z -5, so fire is expected in
        // block (-6, 64, -5).
        SmallFireball2Entity atWall = new SmallFireball2Entity(world, -5.5D, 64.0D, -2.5D, 0.0D, 0.0D, -1.0D);
        world.func_217376_c(atMob);
        world.func_217376_c(atFloor);
        world.func_217376_c(atWall);

        tick(20);

        assertTrue(pigman.func_70045_F());
        // Health must be exactly 5 below the maximum, within 0.01, even though the mob is
        // fire-immune.
        assertEquals(pigman.func_110138_aP() - 5.0F, pigman.func_110143_aJ(), 0.01F);
        assertTrue(pigman.func_223314_ad() > 0);
        assertSame(Blocks.field_150480_ab, block(6, 64, 6));
        assertSame(Blocks.field_150480_ab, block(-6, 64, -5));
        assertFalse(atMob.func_70089_S());
        assertFalse(atFloor.func_70089_S());
    }

    @Test
    public void witherMPSpawnsWith300HealthAndHealsOverTime() {
        WitherMPEntity wither = spawn(RegisterEntity.WITHER_MP, 0, 64, 0);
        // A freshly spawned wither has full health of 300.
        assertEquals(300.0F, wither.func_110143_aJ(), 0.0F);

        // Set below the maximum, so 50 ticks of healing show up as a rise above 200.
        wither.func_70606_j(200.0F);
        tick(50);

        assertTrue(wither.func_110143_aJ() > 200.0F);
    }

    @Test
    public void witherMPBelowTheWorldDies() {
        // Spawned at y -70, below the world, with only 4 health left, so a single tick must kill
        // it.
        WitherMPEntity wither = spawn(RegisterEntity.WITHER_MP, 0, -70, 0);
        wither.func_70606_j(4.0F);
        tick(1);

        assertFalse(wither.func_70089_S());
    }

    @Test
    public void witherMPsBlastWhenIgnitedBreaksStoneButNotATeamBlock() {
        WitherMPEntity wither = spawn(RegisterEntity.WITHER_MP, 0, 64, 0);
        world.func_175656_a(new BlockPos(-2, 64, 0), Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(new BlockPos(2, 64, 0), RegisterBlock.B_Team_Red.func_176223_P());

        // Ignited, then ticked 220 times, which gives the blast time to go off.
        wither.ignite();
        tick(220);

        // The stone 2 blocks west is broken to air, while the Red team block 2 blocks east
        // survives.
        assertSame(Blocks.AIR, block(-2, 64, 0));
        assertSame(RegisterBlock.B_Team_Red, block(2, 64, 0));
    }

    @Test
    public void witherMPHeadsTargetOnlyEnemiesAndFireSkulls() {
        WitherMPEntity wither = spawn(RegisterEntity.WITHER_MP, 0, 64, 0);
        VSMTeamManager.JoinTeam(wither, "Red", false);
        AbstractCrystalCoreEntity teammate = spawn(RegisterEntity.CC_RED, 8, 64, 0);
        LivingEntity enemy = zombie(-8, 0, "Blue");
        boolean skullFired = false;

        // Skulls fly with a random spread: give them time to hit.
        for (int i = 0; i < 200 && enemy.func_110143_aJ() == enemy.func_110138_aP(); i++) {
            tick(1);
            for (int head = 1; head <= 2; head++) {
                // Heads 1 and 2 may hold no target (0) or the enemy, but never the teammate core
                // at x 8, on every tick checked.
                int id = wither.getWatchedTargetId(head);
                assertTrue(id == 0 || id == enemy.func_145782_y());
            }
            // Set once any skull fired by this wither is seen in the box around the arena on any
            // tick. It stays true after that.
            skullFired |= !world.func_175647_a(WitherSkullEntity.class, new AxisAlignedBB(-16, 60, -16, 16, 80, 16),
                skull -> skull.field_70235_a == wither).isEmpty();
        }

        assertTrue(skullFired);
        assertTrue(enemy.func_110143_aJ() < enemy.func_110138_aP());
        assertEquals(teammate.func_110138_aP(), teammate.func_110143_aJ(), 0.0F);
    }
}
