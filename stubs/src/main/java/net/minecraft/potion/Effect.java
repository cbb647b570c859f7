// Stand-in for Minecraft 1.14.4 (not the game): a potion effect kind.
package net.minecraft.potion;

public class Effect {
    private final String name;
    private final boolean beneficial;

    public Effect(String name, boolean beneficial) {
        this.name = name;
        this.beneficial = beneficial;
    }

    @Override
    public String toString() {
        return name;
    }
}
