/*
 * Edits a string setting through a text field on a config screen. The field starts with the
 * current value. Every key press, typed character or mouse event the field accepts passes the
 * field's whole text to the setter unchecked, so an emptied field stores an empty string.
 */
package com.teldebex.vsmobs.client.gui.config.option;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class StringConfigOption extends ConfigOption {

    private final Supplier<String> getter;
    private final Consumer<String> setter;

    public StringConfigOption(String translationKey, Supplier<String> getter, Consumer<String> setter) {
        super(translationKey);
        this.getter = getter;
        this.setter = setter;
    }

    /**
     * Writes the getter's value straight back through the setter; the field's text isn't read
     * here.
     */
    public void save() {
        this.set(this.get());
    }

    private void set(String newValue) {
        this.setter.accept(newValue);
    }

    public String get() {
        return getter.get();
    }

    @Override
    public Widget createWidget() {
        TextFieldWidget textFieldWidget = new TextFieldWidget(Minecraft.func_71410_x().field_71466_p, 0, 0, 296, 16,
                I18n.func_135052_a(this.getTranslationKey())) {
            @Override
            public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
                if (super.keyPressed(keyCode, scanCode, modifiers)) {
                    // The text is read after the field has applied the key, so it already includes
                    // the edit, such as a deletion.
                    StringConfigOption.this.set(this.func_146179_b());
                    return true;
                }

                return false;
            }

            @Override
            public boolean charTyped(char character, int modifiers) {
                if (super.charTyped(character, modifiers)) {
                    StringConfigOption.this.set(this.func_146179_b());
                    return true;
                }

                return false;
            }

            @Override
            public boolean func_223281_a_(int mouseX, int mouseY, int mouseButton) {
                if (super.func_223281_a_(mouseX, mouseY, mouseButton)) {
                    StringConfigOption.this.set(this.func_146179_b());
                    return true;
                }

                return false;
            }
        };

        // Lifts the length cap so long strings aren't cut short.
        textFieldWidget.func_146203_f(Integer.MAX_VALUE);
        // String.valueOf turns a null value into the text "null" rather than failing.
        textFieldWidget.func_146180_a(String.valueOf(this.get()));

        return textFieldWidget;
    }

    public String getTranslatedName() {
        return this.getDisplayString();
    }
}
