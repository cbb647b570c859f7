/*
 * Checks the mod's coloured and base tool items end to end. The game is launched once into a
 * temporary folder, and each test gets a fresh server world announced through a world-load event.
 * The Clicks helpers then hand a player a tool and use it on blocks, mobs or players. The tests
 * assert on the held item, block types, team names, dead flags and the last chat line. A player
 * made with the flag true causes changes; one made with false, the survival case, causes none.
 */
package com.teldebex.vsmobs.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.core.register.RegisterBlock;
import com.teldebex.vsmobs.core.register.RegisterEntity;
import com.teldebex.vsmobs.core.register.RegisterItem;
import com.teldebex.vsmobs.entity.mobs.object.AbstractCrystalCoreEntity;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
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

public class VSMToolItemTest {
    /**
     * As a class rule the folder exists before startGame runs and is removed after the last test.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Replaced before every test, so blocks and mobs placed by one test never appear in the next.
     */
    private World world;

    @BeforeClass
    public static void startGame() {
        // Runs once for the whole class, so the launch cost is paid a single time.
        FMLLauncher.launch(tmp.getRoot().toPath());
    }

    @Before
    public void loadWorld() {
        world = new ServerWorld();
        // Listeners on the Forge bus get to see the new world before any test uses it.
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
    }

    /**
     * Gives null for a mob with no team, else the team's name as compared below, for example
     * "Green"; the lookup runs twice when a team exists.
     */
    private String team(LivingEntity living) {
        return VSMTeamManager.getTeamByLiving(living) == null ? null : VSMTeamManager.getTeamByLiving(living).func_96661_b();
    }

    @Test
    public void clickingBlocksTogglesColourAndOpensPortals() {
        ServerPlayerEntity player = Clicks.player(world, true, RegisterItem.I_VSMTool_Base, 1);
        BlockPos red = new BlockPos(0, 64, 0);
        world.func_175656_a(red, RegisterBlock.B_Team_Red.func_176223_P());
        // With the base tool, a click on the red team block swaps it for the red tool and a second
        // click swaps it back, so each click toggles.
        Clicks.useOnBlock(player, red);
        assertSame(RegisterItem.I_VSMTool_Red, player.func_184614_ca().func_77973_b());
        Clicks.useOnBlock(player, red);
        assertSame(RegisterItem.I_VSMTool_Base, player.func_184614_ca().func_77973_b());

        BlockPos obsidian = new BlockPos(2, 64, 0);
        BlockPos frame = new BlockPos(4, 64, 0);
        world.func_175656_a(obsidian, Blocks.field_150343_Z.func_176223_P());
        world.func_175656_a(frame, Blocks.field_150378_br.func_176223_P());
        // Obsidian turns into a nether portal block and the end portal frame into an end portal
        // block, each at the clicked position.
        Clicks.useOnBlock(player, obsidian);
        Clicks.useOnBlock(player, frame);
        assertSame(Blocks.field_150427_aO, world.func_180495_p(obsidian).func_177230_c());
        assertSame(Blocks.field_150384_bq, world.func_180495_p(frame).func_177230_c());
    }

    @Test
    public void colouredToolPutsMobsIntoItsTeamAndBaseToolTakesThemOut() {
        // Zombies at 0, 4 and 12 on the first coordinate: the asserts below show the reach around
        // the target covers 4 but not 12.
        ZombieEntity target = Clicks.spawn(world, EntityType.field_200725_aD, 0, 0);
        ZombieEntity near = Clicks.spawn(world, EntityType.field_200725_aD, 4, 0);
        ZombieEntity far = Clicks.spawn(world, EntityType.field_200725_aD, 12, 0);
        ServerPlayerEntity player = Clicks.player(world, true, RegisterItem.I_VSMTool_Green, 1);
        // Sneaking on: the click also recruits mobs near the target, so Count = 2 means target
        // plus near.
        player.func_70095_a(true);

        assertTrue(Clicks.useOnEntity(player, target));
        assertEquals("Green", team(target));
        assertEquals("Green", team(near));
        assertNull(team(far));
        // The chat line is passed as the failure message so a mismatch shows what was said.
        assertTrue(Clicks.lastChat(player), Clicks.lastChat(player).endsWith("Team = 'Green', Count = 2"));

        player.func_70095_a(false);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(RegisterItem.I_VSMTool_Base));
        // Sneaking off with the base tool: only the clicked mob leaves its team, near keeps Green
        // and the count is 1.
        assertTrue(Clicks.useOnEntity(player, target));
        assertNull(team(target));
        assertEquals("Green", team(near));
        assertTrue(Clicks.lastChat(player), Clicks.lastChat(player).startsWith("Defect team.") && Clicks.lastChat(player).endsWith("Count = 1"));
    }

    @Test
    public void aPlayerInRangeJoinsTheTeamAsTheGameSeesItAndIsNoEnemyOfIt() {
        ZombieEntity target = Clicks.spawn(world, EntityType.field_200725_aD, 0, 0);
        // Another player 3 blocks from the target, inside the same reach the near zombie was in.
        ServerPlayerEntity near = new ServerPlayerEntity(world, "Alex");
        near.func_70012_b(3.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        world.func_217376_c(near);
        ServerPlayerEntity player = Clicks.player(world, true, RegisterItem.I_VSMTool_Blue, 1);
        player.func_70095_a(true);

        assertTrue(Clicks.useOnEntity(player, target));
        assertTrue(Clicks.lastChat(player), Clicks.lastChat(player).endsWith("Team = 'Blue', Count = 2"));
        // The player's own scoreboard team must be Blue, not only the mod's record of it.
        assertEquals("Blue", near.func_96124_cp().func_96661_b());
        // Sharing the target's team means the target does not treat this player as an enemy.
        assertFalse(VSMTeamManager.isEnemyTarget(target, near));
    }

    @Test
    public void hittingRemovesTheMobAndSneakingItsExactClassOrCoreTeam() {
        ZombieEntity z1 = Clicks.spawn(world, EntityType.field_200725_aD, 0, 0);
        ZombieEntity z2 = Clicks.spawn(world, EntityType.field_200725_aD, 100, 0);
        ZombieEntity z3 = Clicks.spawn(world, EntityType.field_200725_aD, 200, 0);
        // A husk is a ZombieEntity subclass in the game, so it surviving shows the sweep matches
        // the exact class, not instanceof.
        LivingEntity husk = Clicks.spawn(world, EntityType.field_200763_C, 50, 0);
        ServerPlayerEntity player = Clicks.player(world, true, RegisterItem.I_VSMTool_Base, 1);

        // Not sneaking: a hit removes only the struck mob.
        Clicks.hit(player, z1);
        assertTrue(z1.field_70128_L);
        assertFalse(z2.field_70128_L);
        player.func_70095_a(true);
        Clicks.hit(player, z2);
        assertTrue(z2.field_70128_L && z3.field_70128_L);
        assertFalse(husk.field_70128_L);
        // Count = 2 is z2 and z3; z1 was already dead from the first hit.
        assertTrue(Clicks.lastChat(player), Clicks.lastChat(player).endsWith("Count = 2"));

        // A crystal core takes its team with it: a red mob goes, a blue core stays.
        AbstractCrystalCoreEntity red1 = Clicks.spawn(world, RegisterEntity.CC_RED, 0, 50);
        AbstractCrystalCoreEntity red2 = Clicks.spawn(world, RegisterEntity.CC_RED, 30, 50);
        AbstractCrystalCoreEntity blue = Clicks.spawn(world, RegisterEntity.CC_BLUE, 60, 50);
        // The player is still sneaking; putting the husk on Red shows the sweep takes any member
        // of the core's team, not only cores.
        VSMTeamManager.JoinTeam(husk, "Red", false);
        Clicks.hit(player, red1);
        assertTrue(red1.field_70128_L && red2.field_70128_L && husk.field_70128_L);
        assertFalse(blue.field_70128_L);
    }

    @Test
    public void coresAndPlayersAreNeitherRecruitedNorRemoved() {
        AbstractCrystalCoreEntity core = Clicks.spawn(world, RegisterEntity.CC_BLUE, 0, 0);
        ServerPlayerEntity player = Clicks.player(world, true, RegisterItem.I_VSMTool_Red, 1);
        ServerPlayerEntity other = Clicks.player(world, false, RegisterItem.I_VSMTool_Base, 1);

        // Using a coloured tool on a core or on another player returns false and leaves their team
        // as it was.
        assertFalse(Clicks.useOnEntity(player, core));
        assertEquals("Blue", team(core));
        assertFalse(Clicks.useOnEntity(player, other));
        assertNull(team(other));
        // A hit does not remove another player either.
        Clicks.hit(player, other);
        assertFalse(other.field_70128_L);
    }

    @Test
    public void survivalPlayersClicksChangeNothing() {
        ZombieEntity zombie = Clicks.spawn(world, EntityType.field_200725_aD, 0, 0);
        BlockPos red = new BlockPos(0, 60, 0);
        BlockPos obsidian = new BlockPos(2, 60, 0);
        world.func_175656_a(red, RegisterBlock.B_Team_Red.func_176223_P());
        world.func_175656_a(obsidian, Blocks.field_150343_Z.func_176223_P());
        // Flag false: every click below must leave the tool, blocks, teams and the zombie
        // untouched.
        ServerPlayerEntity player = Clicks.player(world, false, RegisterItem.I_VSMTool_Blue, 1);

        Clicks.useOnBlock(player, red);
        Clicks.useOnBlock(player, obsidian);
        Clicks.useOnEntity(player, zombie);
        Clicks.hit(player, zombie);
        assertSame(RegisterItem.I_VSMTool_Blue, player.func_184614_ca().func_77973_b());
        assertSame(Blocks.field_150343_Z, world.func_180495_p(obsidian).func_177230_c());
        assertNull(team(zombie));
        assertFalse(zombie.field_70128_L);
    }
}
