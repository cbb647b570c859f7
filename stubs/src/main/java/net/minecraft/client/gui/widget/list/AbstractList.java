// Stand-in for Minecraft 1.14.4 (not the game): a vertical list of rows between y0 and y1; rendering lays the
// visible rows out (each entry gets its row's top and left) and clicks go to the entry under the mouse.
package net.minecraft.client.gui.widget.list;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FocusableGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.IRenderable;

public abstract class AbstractList<E extends AbstractList.AbstractListEntry<E>> extends FocusableGui implements IRenderable {
    protected final Minecraft minecraft;
    protected final int itemHeight;
    private final List<E> children = new ArrayList<>();
    protected int width;
    protected int y0;
    protected int y1;
    protected int x0;
    protected int x1;
    private double scrollAmount;

    public AbstractList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        this.minecraft = minecraft;
        this.width = width;
        this.y0 = top;
        this.y1 = bottom;
        this.itemHeight = itemHeight;
        this.x0 = 0;
        this.x1 = width;
    }

    public int getRowWidth() {
        return 220;
    }

    protected int getScrollbarPosition() {
        return this.width / 2 + 124;
    }

    @Override
    public final List<E> children() {
        return this.children;
    }

    protected int addEntry(E entry) {
        this.children.add(entry);
        entry.list = this;
        return this.children.size() - 1;
    }

    protected int getRowLeft() {
        return this.x0 + this.width / 2 - this.getRowWidth() / 2 + 2;
    }

    protected int getRowTop(int index) {
        // Unlike Minecraft, this list has no header, so no header height is added to the row top,
        // nor to getMaxScroll or getEntryAtPosition.
        return this.y0 + 4 - (int) this.scrollAmount + index * this.itemHeight;
    }

    /** How far the rows can scroll up: the part of them below y1. */
    private int getMaxScroll() {
        return Math.max(0, this.children.size() * this.itemHeight - (this.y1 - this.y0 - 4));
    }

    protected final E getEntryAtPosition(double mouseX, double mouseY) {
        int half = this.getRowWidth() / 2;
        int center = this.x0 + this.width / 2;
        int offset = (int) Math.floor(mouseY - this.y0) + (int) this.scrollAmount - 4;
        int index = offset / this.itemHeight;
        return mouseX < this.getScrollbarPosition() && mouseX >= center - half && mouseX <= center + half
                && offset >= 0 && index < this.children.size() ? this.children.get(index) : null;
    }

    /**
     * Unlike Minecraft, only the entries are rendered here, with no background, selection box or
     * scrollbar.
     */
    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < this.children.size(); i++) {
            int top = this.getRowTop(i);
            // Only rows that show between y0 and y1 are laid out.
            if (top + this.itemHeight >= this.y0 && top <= this.y1) {
                E entry = this.children.get(i);
                boolean hovered = this.isMouseOver(mouseX, mouseY) && Objects.equals(this.getEntryAtPosition(mouseX, mouseY), entry);
                entry.render(i, top, this.getRowLeft(), this.getRowWidth(), this.itemHeight - 4, mouseX, mouseY, hovered, partialTicks);
            }
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!this.isMouseOver(mouseX, mouseY)) {
            return false;
        }
        E entry = this.getEntryAtPosition(mouseX, mouseY);
        if (entry != null && entry.mouseClicked(mouseX, mouseY, button)) {
            this.setFocused(entry);
            return true;
        }
        // Unlike Minecraft, a left click that hits no entry returns false here, where the game
        // takes it as a header click and returns true; there is also no scrollbar dragging.
        return false;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        IGuiEventListener focused = this.getFocused();
        if (focused != null) {
            focused.mouseReleased(mouseX, mouseY, button);
        }
        return false;
    }

    /** One notch of the wheel (delta 1, up) scrolls half a row. */
    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        this.scrollAmount = Math.max(0, Math.min(this.getMaxScroll(), this.scrollAmount - delta * this.itemHeight / 2.0));
        return true;
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseY >= this.y0 && mouseY <= this.y1 && mouseX >= this.x0 && mouseX <= this.x1;
    }

    public abstract static class AbstractListEntry<E extends AbstractList.AbstractListEntry<E>> implements IGuiEventListener {
        protected AbstractList<E> list;

        public abstract void render(int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTicks);

        @Override
        public boolean isMouseOver(double mouseX, double mouseY) {
            return Objects.equals(this.list.getEntryAtPosition(mouseX, mouseY), this);
        }
    }
}
