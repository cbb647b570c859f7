// Stand-in for Minecraft 1.14.4 (not the game): anything that stands for an item (items, blocks).
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
    Item toItem();
}
