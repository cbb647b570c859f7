// Stand-in for Minecraft 1.14.4 (not the game): a world as Forge's world events see it.
package net.minecraft.world;

public interface IWorld extends IBlockReader {
}
