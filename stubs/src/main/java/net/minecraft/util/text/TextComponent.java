// Stand-in for Minecraft 1.14.4 (not the game): the base of the text components.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements ITextComponent {
    protected final List<ITextComponent> field_150264_a = new ArrayList<>();
    private Style field_150266_b;

    @Override
    public ITextComponent func_150255_a(Style style) {
        this.field_150266_b = style;
        return this;
    }

    @Override
    public Style func_150256_b() {
        if (field_150266_b == null) {
            field_150266_b = new Style();
        }
        return field_150266_b;
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent component) {
        field_150264_a.add(component);
        return this;
    }

    @Override
    public List<ITextComponent> func_150253_a() {
        return field_150264_a;
    }

    @Override
    public String toString() {
        return getString();
    }
}
