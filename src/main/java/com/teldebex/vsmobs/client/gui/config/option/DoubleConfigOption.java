/*
 * Edits a double setting through a text field on a config screen. The field starts with the
 * current value as text. After each key press, typed character or mouse event that the field
 * accepts, any text that NumberUtils reads as a number is parsed and passed to the setter. Any
 * other text leaves the stored value unchanged. The setting is read and written only through the
 * supplied getter and setter.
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

import org.apache.commons.lang3.math.NumberUtils;

@OnlyIn(Dist.CLIENT)
public class DoubleConfigOption extends ConfigOption {
    private final Supplier<Double> getter;
    private final Consumer<Double> setter;

    public DoubleConfigOption(String translationKey, Supplier<Double> getter, Consumer<Double> setter) {
        super(translationKey);
        this.getter = getter;
        this.setter = setter;
    }

    /**
     * Passes the getter's current value straight back to the setter; the field's text is not read
     * here.
     */
    public void save() {
        this.set(this.get());
    }

    private void set(double newValue) {
        this.setter.accept(newValue);
    }

    public double get() {
        return getter.get();
    }

    @Override
    public Widget createWidget() {
        TextFieldWidget textFieldWidget = new TextFieldWidget(Minecraft.func_71410_x().field_71466_p, 0, 0, 296, 16,
                I18n.func_135052_a(this.getTranslationKey())) {
            @Override
            public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
                // Acts only when the field handled the key; an unhandled key changes nothing and
                // reports false.
                if (super.keyPressed(keyCode, scanCode, modifiers)) {
                    // The check skips text like "abc", and toDouble keeps the current value for
                    // text that it lets through but no double reads, like "64L" or "0x1F". So the
                    // last value that parsed stays in effect.
                    if (NumberUtils.isCreatable(this.func_146179_b())) {
                        DoubleConfigOption.this.set(NumberUtils.toDouble(this.func_146179_b(), DoubleConfigOption.this.get()));
                    }

                    return true;
                }

                return false;
            }

            @Override
            public boolean charTyped(char character, int modifiers) {
                if (super.charTyped(character, modifiers)) {
                    if (NumberUtils.isCreatable(this.func_146179_b())) {
                        DoubleConfigOption.this.set(NumberUtils.toDouble(this.func_146179_b(), DoubleConfigOption.this.get()));
                    }

                    return true;
                }

                return false;
            }

            @Override
            public boolean func_223281_a_(int mouseX, int mouseY, int mouseButton) {
                // Same parse as for keys, run only when the field accepts this mouse event.
                if (super.func_223281_a_(mouseX, mouseY, mouseButton)) {
                    if (NumberUtils.isCreatable(this.func_146179_b())) {
                        DoubleConfigOption.this.set(NumberUtils.toDouble(this.func_146179_b(), DoubleConfigOption.this.get()));
                    }

                    return true;
                }

                return false;
            }
        };

        // Lifts the field's length cap so the text of any double fits.
        textFieldWidget.func_146203_f(Integer.MAX_VALUE);
        // Seeds the text from the current value, for example 0.5 shows as "0.5" and 2 as "2.0".
        textFieldWidget.func_146180_a(String.valueOf(this.get()));

        return textFieldWidget;
    }

    /**
     * Returns the label with its trailing colon, not the translated value.
     */
    public String getTranslatedName() {
        return this.getDisplayString();
    }
}
