// Stand-in for Minecraft 1.14.4 (not the game): a value with a lowercase name (block state values).
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
}
