// Stand-in for Minecraft 1.14.4 (not the game): an item-textured particle.
package net.minecraft.particles;

import net.minecraft.item.ItemStack;

public class ItemParticleData implements IParticleData {
    public ItemParticleData(ParticleType<ItemParticleData> type, ItemStack stack) {
    }
}
