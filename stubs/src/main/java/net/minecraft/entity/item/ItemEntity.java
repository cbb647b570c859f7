// Stand-in for Minecraft 1.14.4 (not the game): a dropped item stack; it despawns after 6000 ticks.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnObjectPacket;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private int field_70292_b;
    private ItemStack stack;

    public ItemEntity(EntityType<? extends ItemEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public ItemEntity(World worldIn, double x, double y, double z, ItemStack stack) {
        this(EntityType.field_200765_E, worldIn);
        this.func_70107_b(x, y, z);
        this.stack = stack;
    }

    @Override
    protected void func_70088_a() {
    }

    public ItemStack func_92059_d() {
        return stack == null ? ItemStack.field_190927_a : stack;
    }

    /** setNoDespawn */
    public void func_174873_u() {
        this.field_70292_b = -6000;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70292_b != -32768) {
            ++field_70292_b;
        }
        if (field_70292_b >= 6000 || func_92059_d().func_190926_b()) {
            func_70106_y();
        }
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        compound.func_74777_a("Age", (short) field_70292_b);
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        this.field_70292_b = compound.func_74762_e("Age");
    }

    @Override
    public IPacket<?> func_213297_N() {
        return new SSpawnObjectPacket(this);
    }
}
