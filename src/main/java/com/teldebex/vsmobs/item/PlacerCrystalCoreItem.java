/*
 * Places a crystal-core entity of the type fixed at construction when the item is used on a block.
 * The spawn position is picked from the clicked block and face, and the stored entity type is
 * asked to create the entity. One item is taken from the held stack only when that call returns an
 * entity. Six resource locations are built from one format pattern, one per colour.
 */
package com.teldebex.vsmobs.item;

import com.teldebex.vsmobs.core.VSMobsCore;
import com.teldebex.vsmobs.entity.mobs.object.AbstractCrystalCoreEntity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlacerCrystalCoreItem extends Item {

    /**
     * The %s is filled with a colour name, so "diamond" gives "placer.crystalcore.diamond", which
     * is then passed to VSMobsCore.createResouceLocation.
     */
    public final static String ResourceName = "placer.crystalcore.%s";
    public final static ResourceLocation RL_CC_Diamond = VSMobsCore.createResouceLocation(String.format(ResourceName, "diamond"));
    public final static ResourceLocation RL_CC_Blue = VSMobsCore.createResouceLocation(String.format(ResourceName, "blue"));
    public final static ResourceLocation RL_CC_Green = VSMobsCore.createResouceLocation(String.format(ResourceName, "green"));
    public final static ResourceLocation RL_CC_Purple = VSMobsCore.createResouceLocation(String.format(ResourceName, "purple"));
    public final static ResourceLocation RL_CC_Red = VSMobsCore.createResouceLocation(String.format(ResourceName, "red"));
    public final static ResourceLocation RL_CC_Yellow = VSMobsCore.createResouceLocation(String.format(ResourceName, "yellow"));

    /**
     * Set only by the constructor, so every use of a given instance spawns this one type.
     */
    private final EntityType<? extends AbstractCrystalCoreEntity> entitytype;

    public PlacerCrystalCoreItem(EntityType<? extends AbstractCrystalCoreEntity> crystalType, Properties properties) {
        super(properties);
        this.entitytype = crystalType;
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        PlayerEntity player = context.func_195999_j();
        Hand hand = context.func_221531_n();
        World world = context.func_195991_k();
        BlockPos blockpos = context.func_195995_a();
        Direction direction = context.func_196000_l();
        ItemStack itemstack = player.func_184586_b(hand);
        BlockState blockstate = world.func_180495_p(blockpos);
        // When field_72995_K is true the method reports SUCCESS and stops, so spawning and the
        // stack decrease happen only on the else branch.
        if (world.field_72995_K) {
            return ActionResultType.SUCCESS;
        } else {
            BlockPos blockpos1;
            // If the shape check on the clicked block returns true, the clicked position is used
            // as is; otherwise the position moves one step along the clicked face direction.
            if (blockstate.func_196952_d(world, blockpos).func_197766_b()) {
                blockpos1 = blockpos;
            } else {
                blockpos1 = blockpos.func_177972_a(direction);
            }

            // 利用の準備
            EntityType<? extends AbstractCrystalCoreEntity> entitytype = this.entitytype;

            // The spawn position is blockpos1 raised by one on y, so a blockpos1 at y=65 is
            // spawned at y=66. The SPAWN_EGG reason and the two flags are passed unchanged.
            Entity spawnEntity =
                    entitytype.func_220331_a(
                    world,
                    itemstack,
                    context.func_195999_j(),
                    blockpos1.func_177982_a(0, 1, 0),
                    SpawnReason.SPAWN_EGG,
                    true,
                    false
                    );
            // A null result means no entity was created; the stack is then left as it was, yet
            // SUCCESS is still returned.
            if (spawnEntity != null) {
                // spawned.
                itemstack.func_190918_g(1); //アイテムが使用されたこと(1個)をインベントリから減らす
            }
            return ActionResultType.SUCCESS;

        }
    }

}
