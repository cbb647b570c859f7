// Stand-in for Minecraft 1.14.4 (not the game): a text named by a translation key; its text is translated
// and formatted by I18n from the en_us.json language files, the key itself when missing.
package net.minecraft.util.text;

import net.minecraft.client.resources.I18n;

public class TranslationTextComponent extends TextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String func_150261_e() {
        return I18n.func_135052_a(key, args);
    }
}
