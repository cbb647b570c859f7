// Stand-in for Minecraft 1.14.4 (not the game): a plain text component.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public String func_150261_e() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        // Unlike the game's equals, style is not compared here.
        return o instanceof StringTextComponent && getString().equals(((StringTextComponent) o).getString());
    }

    @Override
    public int hashCode() {
        return getString().hashCode();
    }
}
