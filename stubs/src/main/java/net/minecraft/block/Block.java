// Stand-in for Minecraft 1.14.4 (not the game): a kind of block, built from its properties.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
    final Material material;
    private final float blastResistance;
    private final BlockState defaultState;

    /**
     * Keeps only material and blast resistance; unlike the game's Block, hardness, light level,
     * sound and opacity are dropped, and each block has one state.
     */
    public Block(Block.Properties properties) {
        this.material = properties.material;
        this.blastResistance = properties.resistance;
        this.defaultState = new BlockState(this);
    }

    public float getExplosionResistance() {
        return blastResistance;
    }

    public final BlockState func_176223_P() {
        return defaultState;
    }

    public static class Properties {
        private final Material material;
        private final MaterialColor mapColor;
        private float hardness;
        private float resistance;
        private int lightValue;
        private SoundType soundType = SoundType.field_185851_d;
        private boolean variableOpacity;

        private Properties(Material material, MaterialColor mapColor) {
            this.material = material;
            this.mapColor = mapColor;
        }

        public static Block.Properties of(Material material) {
            return new Block.Properties(material, material.getColor());
        }

        public static Block.Properties func_200949_a(Material material, MaterialColor mapColor) {
            return new Block.Properties(material, mapColor);
        }

        /** Hardness and blast resistance. */
        public Block.Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        /** Light level the block gives off. */
        public Block.Properties func_200951_a(int lightValue) {
            this.lightValue = lightValue;
            return this;
        }

        public Block.Properties func_200947_a(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        /** Variable opacity. */
        public Block.Properties func_208770_d() {
            this.variableOpacity = true;
            return this;
        }
    }
}
