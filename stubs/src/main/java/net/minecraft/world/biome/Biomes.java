// Stand-in for Minecraft 1.14.4 (not the game): the biomes the mod names.
package net.minecraft.world.biome;

public class Biomes {
    public static final Biome field_76778_j = new NetherBiome();
}
