// Stand-in for Minecraft 1.14.4 (not the game): the Nether biome.
package net.minecraft.world.biome;

public final class NetherBiome extends Biome {
}
