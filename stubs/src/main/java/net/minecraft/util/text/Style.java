// Stand-in for Minecraft 1.14.4 (not the game): the style of a text component (its colour).
package net.minecraft.util.text;

public class Style {
    private TextFormatting field_150247_b;

    /** setColor */
    public Style func_150238_a(TextFormatting color) {
        this.field_150247_b = color;
        return this;
    }

    /** getColor */
    public TextFormatting func_150215_a() {
        return field_150247_b;
    }
}
