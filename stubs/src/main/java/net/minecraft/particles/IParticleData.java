// Stand-in for Minecraft 1.14.4 (not the game): what a particle shows.
package net.minecraft.particles;

public interface IParticleData {
}
