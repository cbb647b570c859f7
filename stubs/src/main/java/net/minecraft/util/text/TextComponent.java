// Stand-in for Minecraft 1.14.4 (not the game): the base of the text components.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements ITextComponent {
    protected final List<ITextComponent> siblings = new ArrayList<>();
    private Style style;

    @Override
    public ITextComponent func_150255_a(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public Style func_150256_b() {
        if (style == null) {
            style = new Style();
        }
        return style;
    }

    @Override
    public ITextComponent append(ITextComponent component) {
        // Unlike the game, the sibling's style is not parented to this one.
        siblings.add(component);
        return this;
    }

    @Override
    public List<ITextComponent> getSiblings() {
        return siblings;
    }

    @Override
    public String toString() {
        return getString();
    }
}
