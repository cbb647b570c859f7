// Stand-in for Minecraft 1.14.4 (not the game): a thrown projectile shown as an item.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class ProjectileItemEntity extends ThrowableEntity implements IRendersAsItem {
    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, double x, double y, double z, World worldIn) {
        super(type, x, y, z, worldIn);
    }

    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, LivingEntity livingEntityIn, World worldIn) {
        super(type, livingEntityIn, worldIn);
    }

    /** getDefaultItem */
    protected abstract Item func_213885_i();

    /** getStack: one of the default item */
    protected ItemStack func_213882_k() {
        // Always a new stack of the default item here, while Minecraft returns the stack kept in
        // synced data, which can be set to another item.
        return new ItemStack(func_213885_i());
    }

    public ItemStack getShownStack() {
        return func_213882_k();
    }
}
