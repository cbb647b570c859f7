/*
 * A client-only option that keeps an ordinal and shows it as a button. Each press asks the cycler
 * for the next ordinal and the labeler for the new text. get() gives whoever stores the setting
 * the value the button now shows.
 */
package com.teldebex.vsmobs.client.gui.config.option;

import java.util.function.Function;
import java.util.function.IntUnaryOperator;

import net.minecraft.client.gui.widget.Widget;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.config.GuiButtonExt;

@OnlyIn(Dist.CLIENT)
public class EnumConfigOption extends ConfigOption {
    /**
     * Maps the current ordinal to the next one; the range of ordinals and any wrap-around are
     * entirely up to it.
     */
    private final IntUnaryOperator cycler;
    private final Function<EnumConfigOption, String> labeler;
    private int ordinal;

    public EnumConfigOption(String translationKey, IntUnaryOperator cycler, Function<EnumConfigOption, String> labeler, int ordinal) {
        super(translationKey);
        this.cycler = cycler;
        this.labeler = labeler;
        this.ordinal = ordinal;
    }

    /**
     * Moves to the ordinal the cycler gives for the current one.
     */
    public void save() {
        this.ordinal = this.cycler.applyAsInt(this.ordinal);
    }

    public int get() {
        return this.ordinal;
    }

    @Override
    public Widget createWidget() {
        // Cycles first and then relabels, so the label reads the new value.
        return new GuiButtonExt(0, 0, 300, 20, this.getTranslatedName(), widget -> {
            this.save();

            widget.setMessage(getTranslatedName());
        });
    }

    /**
     * Used for the first label and again after every press; the labeler receives this option so it
     * can read get().
     */
    public String getTranslatedName() {
        return this.labeler.apply(this);
    }
}
