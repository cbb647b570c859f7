// Stand-in for Minecraft 1.14.4 (not the game): something drawn each frame.
package net.minecraft.client.gui;

public interface IRenderable {
    void render(int mouseX, int mouseY, float partialTicks);
}
