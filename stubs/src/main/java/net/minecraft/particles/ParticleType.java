// Stand-in for Minecraft 1.14.4 (not the game): a particle kind.
package net.minecraft.particles;

public class ParticleType<T extends IParticleData> {
    private final String name;

    public ParticleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
