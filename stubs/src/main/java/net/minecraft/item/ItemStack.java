// Stand-in for Minecraft 1.14.4 (not the game): a count of one item; passes the game's clicks to its item.
package net.minecraft.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private int count;

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.toItem();
        this.count = count;
    }

    /** Empty for no item, air, or a count of zero or less. */
    public boolean func_190926_b() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.AIR : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void setCount(int size) {
        this.count = size;
    }

    public void grow(int quantity) {
        setCount(count + quantity);
    }

    public void func_190918_g(int quantity) {
        grow(-quantity);
    }

    /** Right-click on a block. */
    public ActionResultType func_196084_a(ItemUseContext context) {
        return func_77973_b().func_195939_a(context);
    }

    /** Right-click in the air. */
    public ActionResult<ItemStack> func_77957_a(World worldIn, PlayerEntity playerIn, Hand hand) {
        return func_77973_b().func_77659_a(worldIn, playerIn, hand);
    }

    /** Right-click on a living entity. */
    public boolean func_111282_a(PlayerEntity playerIn, LivingEntity entityIn, Hand hand) {
        return func_77973_b().func_111207_a(this, playerIn, entityIn, hand);
    }

    /** The holder hit the entity. */
    public void func_77961_a(LivingEntity entityIn, PlayerEntity playerIn) {
        func_77973_b().func_77644_a(this, entityIn, playerIn);
    }

    @Override
    public String toString() {
        return func_190916_E() + "x" + func_77973_b().getRegistryName();
    }
}
