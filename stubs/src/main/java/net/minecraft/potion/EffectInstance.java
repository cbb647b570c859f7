// Stand-in for Minecraft 1.14.4 (not the game): an effect with a duration and an amplifier.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect effect;
    private int duration;
    private final int amplifier;

    public EffectInstance(Effect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public EffectInstance(Effect effect, int duration) {
        this(effect, duration, 0);
    }

    /** getPotion */
    public Effect func_188419_a() {
        return effect;
    }

    /** Counts the duration down; false once it ran out */
    public boolean tickDown() {
        return --duration > 0;
    }
}
