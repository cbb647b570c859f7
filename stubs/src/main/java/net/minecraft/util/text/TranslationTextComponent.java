// Stand-in for Minecraft 1.14.4 (not the game): a text named by a translation key; the server holds no
// translations, so its text is the key (with the arguments, when given).
package net.minecraft.util.text;

public class TranslationTextComponent extends TextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String func_150261_e() {
        return key;
    }
}
