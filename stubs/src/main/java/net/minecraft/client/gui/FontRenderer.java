// Stand-in for Minecraft 1.14.4 (not the game): measures text with every glyph 6 pixels wide; drawing does nothing.
package net.minecraft.client.gui;

public class FontRenderer {
    public static final int GLYPH_WIDTH = 6;

    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * GLYPH_WIDTH;
    }

    public int func_211126_b(String text, float x, float y, int color) {
        return (int) x + this.func_78256_a(text);
    }
}
