// Stand-in for Minecraft 1.14.4 (not the game): base of GUI parts; no window, so drawing does nothing.
package net.minecraft.client.gui;

public abstract class AbstractGui {
    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
    }
}
