// Stand-in for Minecraft 1.14.4 (not the game): an entity the client draws as an item (thrown items, fireballs).
package net.minecraft.entity;

import net.minecraft.item.ItemStack;

public interface IRendersAsItem {
    ItemStack getShownStack();
}
