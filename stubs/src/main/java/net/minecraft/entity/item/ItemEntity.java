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
    private int age;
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

    public ItemStack getItemStack() {
        return stack == null ? ItemStack.EMPTY : stack;
    }

    /** setNoDespawn */
    public void func_174873_u() {
        this.age = -6000;
    }

    @Override
    public void func_70071_h_() {
        // The game also moves and merges the item here; this only ages and removes it.
        super.func_70071_h_();
        if (age != -32768) {
            ++age;
        }
        if (age >= 6000 || getItemStack().func_190926_b()) {
            func_70106_y();
        }
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        // The game also saves health, pickup delay and the item; only the age is kept here.
        compound.putShort("Age", (short) age);
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        this.age = compound.func_74762_e("Age");
    }

    @Override
    public IPacket<?> func_213297_N() {
        return new SSpawnObjectPacket(this);
    }
}
