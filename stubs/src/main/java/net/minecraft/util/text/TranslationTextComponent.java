// Stand-in for Minecraft 1.14.4 (not the game): a text named by a translation key; the server holds no
// translations, so its text is the key (with the arguments, when given).
package net.minecraft.util.text;

public class TranslationTextComponent extends TextComponent {
    private final String field_150276_d;
    private final Object[] field_150277_e;

    public TranslationTextComponent(String key, Object... args) {
        this.field_150276_d = key;
        this.field_150277_e = args;
    }

    @Override
    public String func_150261_e() {
        return field_150276_d;
    }
}
