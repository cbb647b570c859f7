/*
 * On use, the item spawns a MobRemoverBallEntity in the server world, launched from the player's
 * current pitch and yaw. The held stack shrinks on whichever side runs the call.
 */
package com.teldebex.vsmobs.item;

import com.teldebex.vsmobs.core.VSMobsCore;
import com.teldebex.vsmobs.entity.projectile.MobRemoverBallEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Right-click throws a MobRemoverBallEntity with the player as thrower, the way a snowball is
 * thrown. One item is used up except in creative.
 */
public class MobRemoverBallItem extends Item {

    public final static String ResourceName = "mob_remover";
    /**
     * Built once from ResourceName through VSMobsCore.createResouceLocation, so the two always
     * name the same id.
     */
    public final static ResourceLocation RL = VSMobsCore.createResouceLocation(ResourceName);

    public MobRemoverBallItem(Properties builder) {
        super(builder);
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        // サーバー側のみ投げる
        if (!worldIn.field_72995_K) {
            MobRemoverBallEntity ball = new MobRemoverBallEntity(worldIn, playerIn);
            // The arguments are zero pitch offset, speed 1.5 and spread 1.0.
            ball.func_184538_a(playerIn, playerIn.field_70125_A, playerIn.field_70177_z, 0.0F, 1.5F, 1.0F);
            worldIn.func_217376_c(ball);
        }
        // クリエ以外は1個減らす
        if (!playerIn.field_71075_bZ.field_75098_d) {
            // This check sits outside the server-only block, so the client's copy of the stack
            // shrinks as well as the server's.
            itemstack.func_190918_g(1);
        }
        // SUCCESS with the possibly shrunk stack is returned on both sides, including a client
        // that spawned nothing.
        return new ActionResult<>(ActionResultType.SUCCESS, itemstack);
    }
}
