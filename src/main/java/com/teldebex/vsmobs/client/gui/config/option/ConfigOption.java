/*
 * Base for one labelled setting on a config screen: it keeps the translation key, builds the label
 * from it, and leaves each subclass to make the widget that edits the value.
 */
package com.teldebex.vsmobs.client.gui.config.option;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class ConfigOption {
    private final String translationKey;

    public ConfigOption(String translationKeyIn) {
        this.translationKey = translationKeyIn;
    }

    public abstract Widget createWidget();

    public String getDisplayString() {
        // Label text: the translated key followed by a colon and a space.
        return I18n.func_135052_a(this.translationKey) + ": ";
    }

    public String getTranslationKey() {
        return translationKey;
    }
}
