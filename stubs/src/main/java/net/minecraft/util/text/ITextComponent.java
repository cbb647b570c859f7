// Stand-in for Minecraft 1.14.4 (not the game): a chat text with a style and siblings.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    /** setStyle */
    ITextComponent func_150255_a(Style style);

    /** getStyle */
    Style func_150256_b();

    ITextComponent append(ITextComponent component);

    /** getUnformattedComponentText: this component's own text, without siblings */
    String func_150261_e();

    List<ITextComponent> getSiblings();

    /** The whole text, siblings included (Brigadier's Message.getString). */
    default String getString() {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (ITextComponent sibling : getSiblings()) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    /** getFormattedText: the whole text with the colour code of each part */
    default String func_150254_d() {
        TextFormatting color = func_150256_b().func_150215_a();
        StringBuilder sb = new StringBuilder(color == null ? "" : color.toString()).append(func_150261_e());
        for (ITextComponent sibling : getSiblings()) {
            sb.append(sibling.func_150254_d());
        }
        return sb.toString();
    }
}
