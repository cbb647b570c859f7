// Stand-in for Minecraft 1.14.4 (not the game): an item-textured particle.
package net.minecraft.particles;

import net.minecraft.item.ItemStack;

public class ItemParticleData implements IParticleData {
    private final ParticleType<ItemParticleData> field_197557_b;
    private final ItemStack field_197558_c;

    public ItemParticleData(ParticleType<ItemParticleData> type, ItemStack stack) {
        this.field_197557_b = type;
        this.field_197558_c = stack;
    }

    @Override
    public ParticleType<ItemParticleData> func_197554_b() {
        return field_197557_b;
    }

}
