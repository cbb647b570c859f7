// Stand-in for Minecraft 1.14.4 (not the game): a rectangle on screen that takes left clicks inside it; drawing does nothing.
package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.IRenderable;

public abstract class Widget implements IRenderable, IGuiEventListener {
    public int x;
    public int y;
    protected int width;
    protected int height;
    private String message;
    private int packedFGColor;
    public boolean active = true;
    public boolean visible = true;

    public Widget(int x, int y, int width, int height, String message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /**
     * Draws nothing in this stub, while Minecraft draws a visible widget, such as a button's
     * texture and message.
     */
    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
    }

    public void onClick(double mouseX, double mouseY) {
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only the left button (0) presses a widget, and only an active, visible one, inside its rectangle.
        if (button == 0 && this.isMouseOver(mouseX, mouseY)) {
            // Unlike Minecraft, no click sound plays before onClick.
            this.onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        return this.active && this.visible && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFGColor(int color) {
        this.packedFGColor = color;
    }
}
