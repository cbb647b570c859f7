/*
 * Presents a boolean setting as an on/off button on a config screen, reading and writing it only
 * through the supplied getter and setter; each click flips the stored value and relabels the
 * button.
 */
package com.teldebex.vsmobs.client.gui.config.option;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.config.GuiButtonExt;

@OnlyIn(Dist.CLIENT)
public class BooleanConfigOption extends ConfigOption {
    private final Supplier<Boolean> getter;
    private final Consumer<Boolean> setter;

    public BooleanConfigOption(String translationKey, Supplier<Boolean> getter, Consumer<Boolean> setter) {
        super(translationKey);
        this.getter = getter;
        this.setter = setter;
    }

    /**
     * Flips the value read from the getter and writes it back, so true is stored as false and
     * false as true.
     */
    public void save() {
        this.set(!this.get());
    }

    public void set(boolean newValue) {
        this.setter.accept(newValue);
    }

    public boolean get() {
        return getter.get();
    }

    @Override
    public Widget createWidget() {
        return new GuiButtonExt(0, 0, 300, 20, this.getTranslatedName(), widget -> {
            this.save();

            // Relabels only after save has written, so the text reflects the flipped value.
            widget.setMessage(getTranslatedName());
        });
    }

    public String getTranslatedName() {
        return I18n.func_135052_a(this.get() ? "options.on" : "options.off");
    }
}
