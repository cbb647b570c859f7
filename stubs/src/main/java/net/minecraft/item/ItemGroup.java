// Stand-in for Minecraft 1.14.4 (not the game): a creative tab; it lists the registered items of its group.
package net.minecraft.item;

import java.util.Arrays;

import net.minecraft.util.NonNullList;
import net.minecraft.util.registry.Registry;

public abstract class ItemGroup {
    public static ItemGroup[] GROUPS = new ItemGroup[0];
    public static final ItemGroup field_78026_f = new ItemGroup("misc") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.LAVA_BUCKET);
        }
    };

    private final int index;
    private final String tabLabel;
    private ItemStack icon = ItemStack.EMPTY;

    public ItemGroup(String label) {
        this.index = GROUPS.length;
        this.tabLabel = label;
        GROUPS = Arrays.copyOf(GROUPS, index + 1);
        GROUPS[index] = this;
    }

    /** The tab's icon, made once by func_78016_d. */
    public ItemStack func_151244_d() {
        if (icon.func_190926_b()) {
            icon = func_78016_d();
        }
        return icon;
    }

    public abstract ItemStack func_78016_d();

    /** Fills the list with the stacks of every registered item in this tab. */
    public void func_78018_a(NonNullList<ItemStack> items) {
        for (Item item : Registry.ITEMS) {
            item.func_150895_a(this, items);
        }
    }
}
