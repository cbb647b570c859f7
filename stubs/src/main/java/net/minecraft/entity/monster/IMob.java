// Stand-in for Minecraft 1.14.4 (not the game): marks hostile mobs.
package net.minecraft.entity.monster;

public interface IMob {
}
