/*
 * Drives the mod's items and block items through Clicks and checks what they leave in a fresh
 * ServerWorld: a placed crystal core, an egg's spawn, a mob joining a team, and thrown mob remover
 * balls. Before launch, a team-setting TOML file is written straight into the temporary folder,
 * and that same folder is passed to FMLLauncher.launch. The core health the tests later expect,
 * 150, therefore has to come from that file. Each test gets its own world, announced with a
 * WorldEvent.Load post on the Forge event bus.
 */
package com.teldebex.vsmobs.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.core.register.RegisterBlock;
import com.teldebex.vsmobs.core.register.RegisterItem;
import com.teldebex.vsmobs.entity.mobs.object.CrystalCoreRedEntity;
import com.teldebex.vsmobs.entity.projectile.MobRemoverBallEntity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.IllusionerEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ItemUseTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private World world;

    @BeforeClass
    public static void startGame() throws Exception {
        // Written before launch so the file is already present when configs load; it sets corehp
        // for the red team to 150.0.
        Files.write(tmp.getRoot().toPath().resolve("vsmobs-team-setting.toml"),
                "[config.vsmobs.teamsetting.red]\ncorehp = 150.0\n".getBytes(StandardCharsets.UTF_8));
        // Launched with the folder root itself, where the TOML file sits, not a config subfolder.
        FMLLauncher.launch(tmp.getRoot().toPath());
    }

    @Before
    public void loadWorld() {
        world = new ServerWorld();
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
    }

    private static String team(LivingEntity living) {
        return VSMTeamManager.getTeamByLiving(living) == null ? null : VSMTeamManager.getTeamByLiving(living).func_96661_b();
    }

    @Test
    public void placerSetsACoreOfItsColourAboveTheBlock() {
        // The target block is at (3, 64, 7), and the player has two placers in creative mode.
        BlockPos stone = new BlockPos(3, 64, 7);
        world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        ServerPlayerEntity player = Clicks.player(world, true, RegisterItem.I_CrystalPlacer_Red, 2);

        Clicks.useOnBlock(player, stone);

        List<CrystalCoreRedEntity> cores = world.func_217357_a(CrystalCoreRedEntity.class, new AxisAlignedBB(0, 0, 0, 10, 100, 10));
        assertEquals(1, cores.size());
        CrystalCoreRedEntity core = cores.get(0);
        // Expected spot: the block's centre in x and z, 3.5 and 7.5, and y 66, two above the block
        // at 64.
        assertEquals(3.5, core.field_70165_t, 0);
        assertEquals(66.0, core.field_70163_u, 0);
        assertEquals(7.5, core.field_70161_v, 0);
        assertEquals("Red", team(core));
        // 150 is the corehp written in startGame.
        assertEquals(150.0F, core.func_110143_aJ(), 0);
    }

    @Test
    public void illusionerEggPutsAnIllusionerOnTheBlock() {
        BlockPos stone = new BlockPos(3, 64, 7);
        world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        // A survival player with a single egg clicks the top of the stone.
        Clicks.useOnBlock(Clicks.player(world, false, RegisterItem.I_SpawnEgg_Illusioner, 1), stone);

        List<IllusionerEntity> illusioners = world.func_217357_a(IllusionerEntity.class, new AxisAlignedBB(0, 60, 0, 10, 70, 10));
        assertEquals(1, illusioners.size());
        // Checks the entity's type is field_200764_D, not only that it is an IllusionerEntity
        // instance.
        assertSame(EntityType.field_200764_D, illusioners.get(0).func_200600_R());
    }

    @Test
    public void teamBlockItemPutsTheMobIntoItsTeam() {
        ZombieEntity zombie = Clicks.spawn(world, EntityType.field_200725_aD, 0, 0);
        // In survival the same item is expected to fail and leave the zombie without a team; the
        // creative player after it succeeds.
        ServerPlayerEntity survival = Clicks.player(world, false, RegisterBlock.BI_Team_Purple, 1);
        assertFalse(Clicks.useOnEntity(survival, zombie));
        assertNull(team(zombie));

        ServerPlayerEntity player = Clicks.player(world, true, RegisterBlock.BI_Team_Purple, 1);
        assertTrue(Clicks.useOnEntity(player, zombie));
        assertEquals("Purple", team(zombie));
        // The chat line doubles as the failure message, so a mismatch shows the actual text.
        assertTrue(Clicks.lastChat(player), Clicks.lastChat(player).startsWith("Join team.")
                && Clicks.lastChat(player).endsWith("Team = 'Purple'"));
    }

    @Test
    public void mobRemoverIsThrownByThePlayerAndUsedUpExceptInCreative() {
        ServerPlayerEntity player = Clicks.player(world, false, RegisterItem.I_MobRemover, 2);
        // Placed at (0.5, 64, 0.5) with both angles 0, so both throws start inside the box
        // searched below.
        player.func_70012_b(0.5, 64, 0.5, 0.0F, 0.0F);

        player.func_184614_ca().func_77957_a(world, player, Hand.MAIN_HAND);
        // In survival one use takes one of the two items; after creative is switched on, the next
        // use leaves the count at 1.
        assertEquals(1, player.func_184614_ca().func_190916_E());
        player.field_71075_bZ.field_75098_d = true;
        player.func_184614_ca().func_77957_a(world, player, Hand.MAIN_HAND);
        assertEquals(1, player.func_184614_ca().func_190916_E());

        List<MobRemoverBallEntity> balls = world.func_217357_a(MobRemoverBallEntity.class, new AxisAlignedBB(-5, 60, -5, 5, 70, 5));
        // One ball per throw, so two in all, each owned by the player and with
        // func_213322_ci().field_72449_c above 1.0.
        assertEquals(2, balls.size());
        for (MobRemoverBallEntity ball : balls) {
            assertSame(player, ball.func_85052_h());
            assertTrue(ball.func_213322_ci().field_72449_c > 1.0D);
        }
    }
}
