// Stand-in for Minecraft 1.14.4 (not the game): a kind of item; the game calls its use methods on a player's clicks.
package net.minecraft.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    protected final ItemGroup creativeTab;
    private final int maxStackSize;

    public Item(Item.Properties properties) {
        this.creativeTab = properties.group;
        this.maxStackSize = properties.maxStackSize;
    }

    @Override
    public Item toItem() {
        return this;
    }

    /** Right-click on a block. */
    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    /** Right-click in the air (or when the block did not take the click). */
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        return new ActionResult<>(ActionResultType.PASS, playerIn.func_184586_b(handIn));
    }

    /** Right-click on a living entity; true when the item took the click. */
    public boolean func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity target, Hand hand) {
        return false;
    }

    /** Called after the holder hit the target. */
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    /** Adds this item's stack to the list when the item belongs to that creative tab. */
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        if (creativeTab == group) {
            items.add(new ItemStack(this));
        }
    }

    public static class Properties {
        private int maxStackSize = 64;
        private ItemGroup group;

        /** The creative tab. */
        public Item.Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        /** The largest stack. */
        public Item.Properties func_200917_a(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
