// Stand-in for Minecraft 1.14.4 (not the game): a fireball shown as an item.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

public abstract class AbstractFireballEntity extends DamagingProjectileEntity implements IRendersAsItem {
    public AbstractFireballEntity(EntityType<? extends AbstractFireballEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public AbstractFireballEntity(EntityType<? extends AbstractFireballEntity> type, double x, double y, double z, double accelX, double accelY,
            double accelZ, World worldIn) {
        super(type, x, y, z, accelX, accelY, accelZ, worldIn);
    }

    public AbstractFireballEntity(EntityType<? extends AbstractFireballEntity> type, LivingEntity shooter, double accelX, double accelY,
            double accelZ, World worldIn) {
        super(type, shooter, accelX, accelY, accelZ, worldIn);
    }

    /** Fireballs are drawn as a fire charge */
    public ItemStack getShownStack() {
        // Always a fire charge here, while Minecraft's fireball shows the stack kept in its synced
        // data and uses a fire charge only when that stack is empty.
        return new ItemStack(Items.FIRE_CHARGE);
    }
}
