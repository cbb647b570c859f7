// Stand-in for Minecraft 1.14.4 (not the game): an egg that spawns its entity type where it is used.
package net.minecraft.item;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SpawnEggItem extends Item {
    private final EntityType<?> entityType;
    private final int primaryColor;
    private final int secondaryColor;

    public SpawnEggItem(EntityType<?> typeIn, int primaryColorIn, int secondaryColorIn, Item.Properties builder) {
        super(builder);
        this.entityType = typeIn;
        this.primaryColor = primaryColorIn;
        this.secondaryColor = secondaryColorIn;
    }

    /** Spawns the entity where it is used; one egg is used up when it spawned. */
    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        if (world.field_72995_K) {
            return ActionResultType.SUCCESS;
        }
        ItemStack itemstack = context.getHeldStack();
        BlockPos blockpos = context.func_195995_a();
        Direction direction = context.func_196000_l();
        // Into a block without a collision shape (air, portal), else against the clicked face.
        BlockPos spawnPos = world.func_180495_p(blockpos).func_196952_d(world, blockpos).func_197766_b() ? blockpos
                : blockpos.func_177972_a(direction);
        if (entityType.func_220331_a(world, itemstack, context.func_195999_j(), spawnPos, SpawnReason.SPAWN_EGG, true,
                !blockpos.equals(spawnPos) && direction == Direction.UP) != null) {
            itemstack.func_190918_g(1);
        }
        return ActionResultType.SUCCESS;
    }
}
