// Stand-in for Minecraft 1.14.4 (not the game): the style of a text component (its colour).
package net.minecraft.util.text;

public class Style {
    private TextFormatting color;

    /** setColor */
    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }

    /** getColor */
    public TextFormatting func_150215_a() {
        return color;
    }
}
