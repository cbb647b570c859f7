// Stand-in for Minecraft 1.14.4 (not the game): a particle kind without extra data.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    public BasicParticleType(String name) {
        super(name);
    }
}
