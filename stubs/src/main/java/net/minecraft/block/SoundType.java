// Stand-in for Minecraft 1.14.4 (not the game): how a block sounds (volume and pitch).
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F);

    public final float volume;
    public final float pitch;

    public SoundType(float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
    }
}
