// Stand-in for Minecraft 1.14.4 (not the game): an effect with a duration and an amplifier.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect field_76462_a;
    private int field_76460_b;
    private final int field_76461_c;

    public EffectInstance(Effect effect, int duration, int amplifier) {
        this.field_76462_a = effect;
        this.field_76460_b = duration;
        this.field_76461_c = amplifier;
    }

    public EffectInstance(Effect effect, int duration) {
        this(effect, duration, 0);
    }

    /** getPotion */
    public Effect func_188419_a() {
        return field_76462_a;
    }

    /** tick: counts the duration down; false once it ran out */
    public boolean func_76455_a() {
        return --field_76460_b > 0;
    }
}
