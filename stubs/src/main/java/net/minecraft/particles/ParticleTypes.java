// Stand-in for Minecraft 1.14.4 (not the game): the particle kinds the mod names.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197625_r = new BasicParticleType("entity_effect");
    public static final BasicParticleType field_197631_x = new BasicParticleType("flame");
    public static final ParticleType<ItemParticleData> field_197591_B = new ParticleType<>("item");
    public static final BasicParticleType field_197593_D = new BasicParticleType("item_snowball");
    public static final BasicParticleType field_197601_L = new BasicParticleType("smoke");
}
