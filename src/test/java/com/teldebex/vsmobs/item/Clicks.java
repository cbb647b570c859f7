/*
 * Static helpers for item tests. They build a server player holding a stack in the main hand, pass
 * clicks and hits to that stack's own methods, read back the last chat line, and spawn entities at
 * height 64. ItemUseTest calls them so that results depend only on the item code and the world.
 */
package com.teldebex.vsmobs.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** Test helper: a player whose clicks reach the held item the way the game passes them on. */
final class Clicks {
    /**
     * Private so the class is used only through its static helpers.
     */
    private Clicks() {
    }

    static ServerPlayerEntity player(World world, boolean creative, Item held, int count) {
        ServerPlayerEntity player = new ServerPlayerEntity(world, "Steve");
        // The creative flag is written to field_71075_bZ.field_75098_d; ItemUseTest later flips
        // the same field directly.
        player.field_71075_bZ.field_75098_d = creative;
        // count items go into the main hand, which every other helper reads back through
        // func_184614_ca.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(held, count));
        return player;
    }

    /** Right-click on the top face of a block. */
    static ActionResultType useOnBlock(PlayerEntity player, BlockPos pos) {
        // Aims at the centre of the top face, x and z plus 0.5 and y plus 1, facing UP; for (3,
        // 64, 7) that is (3.5, 65.0, 7.5).
        BlockRayTraceResult hit = new BlockRayTraceResult(new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.0D,
                pos.func_177952_p() + 0.5D), Direction.UP, pos, false);
        return player.func_184614_ca().func_196084_a(new ItemUseContext(player, Hand.MAIN_HAND, hit));
    }

    /** Right-click on a living entity. */
    static boolean useOnEntity(PlayerEntity player, LivingEntity target) {
        return player.func_184614_ca().func_111282_a(player, target, Hand.MAIN_HAND);
    }

    /** The held item's part of a hit (after the damage). */
    static void hit(PlayerEntity player, LivingEntity target) {
        player.func_184614_ca().func_77961_a(target, player);
    }

    static String lastChat(ServerPlayerEntity player) {
        // With chatLines empty the index is −1 and get throws IndexOutOfBoundsException.
        return player.chatLines.get(player.chatLines.size() - 1).getString();
    }

    static <T extends Entity> T spawn(World world, EntityType<T> type, double x, double z) {
        @SuppressWarnings("unchecked")
        T entity = (T) type.func_220331_a(world, null, null, new BlockPos(x, 64, z), SpawnReason.MOB_SUMMONED, false, false);
        return entity;
    }
}
