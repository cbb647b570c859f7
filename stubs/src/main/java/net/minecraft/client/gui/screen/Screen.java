// Stand-in for Minecraft 1.14.4 (not the game): a screen with a title, its widgets and other children; init
// rebuilds them, input goes to the child under the mouse, keys to the focused child; drawing does nothing.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FocusableGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.IRenderable;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends FocusableGui implements IRenderable {
    protected final ITextComponent title;
    protected final List<IGuiEventListener> children = new ArrayList<>();
    protected final List<Widget> buttons = new ArrayList<>();
    protected Minecraft minecraft;
    protected FontRenderer font;
    public int width;
    public int height;

    protected Screen(ITextComponent title) {
        this.title = title;
    }

    public ITextComponent getTitle() {
        return this.title;
    }

    @Override
    public List<? extends IGuiEventListener> children() {
        return this.children;
    }

    protected <T extends Widget> T addButton(T button) {
        this.buttons.add(button);
        this.children.add(button);
        return button;
    }

    /** What displayGuiScreen runs: takes the window's size, drops the old widgets and builds them anew. */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.field_71466_p;
        this.width = width;
        this.height = height;
        this.buttons.clear();
        this.children.clear();
        this.setFocused(null);
        this.init();
    }

    protected void init() {
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        for (Widget button : this.buttons) {
            button.render(mouseX, mouseY, partialTicks);
        }
    }

    public void renderBackground() {
    }

    public void tick() {
    }
}
