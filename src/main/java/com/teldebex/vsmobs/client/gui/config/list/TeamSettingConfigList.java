/*
 * Builds a scrolling options list for team settings: a heading row, six team name-tag switch rows,
 * a second heading, then six core-HP number rows. Each value row reads its starting value from a
 * ForgeConfigSpec value when constructed and keeps the edited value in its own currentValue field.
 * The owning screen calls saveChanged, which walks the rows and writes values through
 * TeamSettingConfig.setValueAndSave using the dotted config path. Switch rows cycle through
 * TeamSettingConfig.SWITHES, and number rows get their editing widget from DoubleConfigOption.
 * Each value row has a reset button that puts back the default passed in at construction.
 */
package com.teldebex.vsmobs.client.gui.config.list;

import com.teldebex.vsmobs.client.gui.config.TeamSettingConfigGui;
import com.teldebex.vsmobs.client.gui.config.option.DoubleConfigOption;
import com.teldebex.vsmobs.config.TeamSettingConfig;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.list.AbstractOptionList;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.LazyLoadBase;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class TeamSettingConfigList extends AbstractOptionList<TeamSettingConfigList.Entry> {
    /**
     * Turns a config path list into the single key that setValueAndSave takes, for example ["a",
     * "b"] becomes "a.b".
     */
    private static final Joiner DOT_JOINER = Joiner.on(".");
    private final TeamSettingConfigGui configGui;

    public TeamSettingConfigList(TeamSettingConfigGui configGui, Minecraft mcIn) {
        // The list is 45 wider than the screen, starts 43 pixels down, ends 32 above the bottom
        // and gives each row 20 pixels.
        super(mcIn, configGui.width + 45, configGui.height, 43, configGui.height - 32, 20);
        this.configGui = configGui;
        // Rows show in the order they are added. Each supplier is only called inside saveValue, so
        // the ModConfig is looked up at save time rather than here.
        this.addEntry(new CategoryEntry("config.vsmobs.teamsetting.category.nametag"));
        this.addEntry(new SwitchMultibleValueEntry(TeamSettingConfig.DisplayNameTagDiamond, TeamSettingConfig.Flag_DisplayTeamColor, () -> TeamSettingConfig.Config));
        this.addEntry(new SwitchMultibleValueEntry(TeamSettingConfig.DisplayNameTagBlue, TeamSettingConfig.Flag_DisplayTeamColor, () -> TeamSettingConfig.Config));
        this.addEntry(new SwitchMultibleValueEntry(TeamSettingConfig.DisplayNameTagGreen, TeamSettingConfig.Flag_DisplayTeamColor, () -> TeamSettingConfig.Config));
        this.addEntry(new SwitchMultibleValueEntry(TeamSettingConfig.DisplayNameTagPurple, TeamSettingConfig.Flag_DisplayTeamColor, () -> TeamSettingConfig.Config));
        this.addEntry(new SwitchMultibleValueEntry(TeamSettingConfig.DisplayNameTagRed, TeamSettingConfig.Flag_DisplayTeamColor, () -> TeamSettingConfig.Config));
        this.addEntry(new SwitchMultibleValueEntry(TeamSettingConfig.DisplayNameTagYellow, TeamSettingConfig.Flag_DisplayTeamColor, () -> TeamSettingConfig.Config));

        this.addEntry(new CategoryEntry("config.vsmobs.teamsetting.category.corehp"));
        // The 200.0 is the value the row's reset button restores, not the value shown at first;
        // that comes from the config value.
        this.addEntry(new DoubleValueEntry(TeamSettingConfig.HP_CC_DIAMOND, 200.0D, () -> TeamSettingConfig.Config));
        this.addEntry(new DoubleValueEntry(TeamSettingConfig.HP_CC_BLUE, 200.0D, () -> TeamSettingConfig.Config));
        this.addEntry(new DoubleValueEntry(TeamSettingConfig.HP_CC_GREEN, 200.0D, () -> TeamSettingConfig.Config));
        this.addEntry(new DoubleValueEntry(TeamSettingConfig.HP_CC_PURPLE, 200.0D, () -> TeamSettingConfig.Config));
        this.addEntry(new DoubleValueEntry(TeamSettingConfig.HP_CC_RED, 200.0D, () -> TeamSettingConfig.Config));
        this.addEntry(new DoubleValueEntry(TeamSettingConfig.HP_CC_YELLOW, 200.0D, () -> TeamSettingConfig.Config));
       
    }

    /**
     * Resolves the ModConfig through the supplier on every call and hands over the dotted path of
     * configValue together with the new value.
     */
    private static void saveValue(ForgeConfigSpec.ConfigValue<?> configValue, Supplier<ModConfig> configSupplier, Object newValue) {
    	TeamSettingConfig.setValueAndSave(configSupplier.get(), DOT_JOINER.join(configValue.getPath()), newValue);
    }

    @Override
    public int getRowWidth() {
        // Rows are 150 wider than the base width so a label, an 80 or 160 wide control and a 40
        // wide reset button fit side by side.
        return super.getRowWidth() + 150;
    }

    @Override
    protected int getScrollbarPosition() {
        // Moves the scrollbar 35 pixels right so it stays clear of the wider rows.
        return super.getScrollbarPosition() + 15 + 20;
    }

    /**
     * Returns whether any row was written. Switch rows are written on every call, changed or not,
     * so with the six switch rows the constructor adds this returns true every time. Number rows
     * are written only when isChanged reports a difference. Heading rows are passed over.
     */
    public boolean saveChanged() {
        boolean wasAnythingSaved = false;

        for (TeamSettingConfigList.Entry entry : this.children()) {
            if (entry instanceof TeamSettingConfigList.SwitchMultibleValueEntry) {
                TeamSettingConfigList.SwitchMultibleValueEntry valueEntry = (TeamSettingConfigList.SwitchMultibleValueEntry) entry;
                saveValue(valueEntry.configValue, valueEntry.configSupplier, valueEntry.currentValue);
                wasAnythingSaved = true;
            } else if (entry instanceof DoubleValueEntry) {
                DoubleValueEntry valueEntry = (DoubleValueEntry) entry;
                if (valueEntry.isChanged()) {
                    saveValue(valueEntry.configValue, valueEntry.configSupplier, valueEntry.currentValue);
                    wasAnythingSaved = true;
                }
            } else if(entry instanceof CategoryEntry) {

            }
        }

        return wasAnythingSaved;
    }

    @OnlyIn(Dist.CLIENT)
    public class CategoryEntry extends TeamSettingConfigList.Entry {
        private final String labelText;
        private final int labelWidth;
        private final int labelColor;

        CategoryEntry(String name) {
            // Without a colour argument the label is drawn white.
            this(name, 0xFFFFFF);
        }

        CategoryEntry(String name, int color) {
            this.labelText = I18n.func_135052_a(name);
            // The label's pixel width is measured once here so render can center it without
            // measuring again each frame.
            this.labelWidth = TeamSettingConfigList.this.minecraft.field_71466_p.func_78256_a(this.labelText);
            this.labelColor = color;
        }

        public void render(int idx, int y, int x, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
            // Centered on the screen's width rather than the row's, and placed 10 pixels above the
            // row's bottom edge, for example at y + 10 when slotHeight is 20.
            TeamSettingConfigList.this.minecraft.field_71466_p.func_211126_b(this.labelText, TeamSettingConfigList.this.configGui.width / 2 - this.labelWidth / 2, y + slotHeight - 9 - 1, this.labelColor);
        }

        @Nonnull
        public List<? extends IGuiEventListener> children() {
            return Collections.emptyList();
        }

        public boolean changeFocus(boolean forward) {
            return false;
        }

        @Override
        String getTranslatedText() {
            return this.labelText;
        }
    }

    /**
     * Common base for rows, each of which must give back its label text through getTranslatedText.
     */
    public abstract static class Entry extends AbstractOptionList.Entry<TeamSettingConfigList.Entry> {
        abstract String getTranslatedText();
    }

    @OnlyIn(Dist.CLIENT)
    public class SwitchMultibleValueEntry extends TeamSettingConfigList.Entry {
        /**
         * Public and changed in place by both buttons; saveChanged reads it directly.
         */
        public String currentValue;
        public final String defaultValue;
        private final Supplier<ModConfig> configSupplier;
        private final ForgeConfigSpec.ConfigValue<String> configValue;
        private final String text;

        private Button btnSwitch;
        private Button btnReset;

        public SwitchMultibleValueEntry(ForgeConfigSpec.ConfigValue<String> configValue, String defaultValue, Supplier<ModConfig> configSupplier) {
            this.configSupplier = configSupplier;
            this.configValue = configValue;
            this.text = I18n.func_135052_a(String.join(".", this.configValue.getPath()));
            this.defaultValue = defaultValue;
            this.currentValue = this.configValue.get();
            this.btnReset = new Button(0, 0, 40, 20, I18n.func_135052_a("controls.reset"), (btn) -> {
                this.currentValue = this.defaultValue;
            });

            // The text set here is replaced in every render call with the current value, so after
            // construction only the click handler matters.
            this.btnSwitch = new Button(0, 0, 160, 20,
                    I18n.func_135052_a(this.currentValue),
                    btn -> {
                        this.currentValue = getSwitchesValue(this.currentValue);
                    }
            );
            this.btnReset = new Button(0, 0, 40, 20, I18n.func_135052_a("controls.reset"), (btn) -> {
                this.currentValue = this.defaultValue;
            });
        }

        // Cycles to the next value in the switch list, wrapping around; unknown values fall back to the default text
        private String getSwitchesValue(String before) {
            // The fallback is the TeamSettingConfig constant itself, not this row's defaultValue
            // field.
            String value = TeamSettingConfig.Flag_DisplayTeamColor;
            int beforeIdx = TeamSettingConfig.SWITHES.indexOf(before);
            int switchesLen = TeamSettingConfig.SWITHES.size();
            // With three entries, index 0 goes to index 1, and index 2 wraps around to index 0. If
            // indexOf returns -1, the fallback value is kept.
            if (beforeIdx >= 0 && beforeIdx < switchesLen) {
                if (beforeIdx + 1 < switchesLen) {
                    value = TeamSettingConfig.SWITHES.get(beforeIdx + 1);
                } else {
                    value = TeamSettingConfig.SWITHES.get(0);
                }
            }
            return value;
        }

        public List<? extends IGuiEventListener> children() {
            // Only the switch button is listed as a child; the reset button gets clicks through
            // the mouseClicked override.
            return ImmutableList.of(this.btnSwitch);
        }

        public void render(int idx, int y, int x, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
            TeamSettingConfigList.this.minecraft.field_71466_p.func_211126_b(I18n.func_135052_a(this.text), x, y + slotHeight / 2 - 4, 16777215);

            this.btnSwitch.setWidth(160);
            // The switch sits 240 from the row's right edge (its own 160 plus 80). For example,
            // with x 10 and listWidth 300 it starts at 70, and the reset button at 235.
            this.btnSwitch.x = x + listWidth - (this.btnSwitch.getWidth() + 80);
            this.btnSwitch.y = y + TeamSettingConfigList.this.itemHeight / 2 - this.btnSwitch.getHeight() / 2;
            this.btnSwitch.setMessage(I18n.func_135052_a(this.currentValue));
            this.btnSwitch.setFGColor(16777215);
            this.btnSwitch.render(mouseX, mouseY, partialTicks);

            this.btnReset.x = this.btnSwitch.x + this.btnSwitch.getWidth() + 5;
            this.btnReset.y = this.btnSwitch.y;

            // Reset can be clicked only while the value differs from the default, compared by
            // content.
            if (this.currentValue.contentEquals(this.defaultValue))
                this.btnReset.active = false;
            else
                this.btnReset.active = true;

            this.btnReset.render(mouseX, mouseY, partialTicks);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            // The switch button gets the first chance at a click; the reset button is tried only
            // if the switch did not take it.
            if (this.btnSwitch.mouseClicked(mouseX, mouseY, button)) {
                return true;
            } else {
                return this.btnReset.mouseClicked(mouseX, mouseY, button);
            }
        }

        @Override
        String getTranslatedText() {
            return null;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public abstract class ValueEntry<T> extends TeamSettingConfigList.Entry {
        final ForgeConfigSpec.ConfigValue<T> configValue;
        final String text;
        final int initialHash;
        final T initialValue;
        final Supplier<ModConfig> configSupplier;
        final LazyLoadBase<Widget> widgetSupplier;
        T currentValue;

        private ValueEntry(ForgeConfigSpec.ConfigValue<T> configValue, Supplier<ModConfig> configSupplier) {
            this.configValue = configValue;
            this.text = I18n.func_135052_a(String.join(".", this.configValue.getPath()));
            this.configSupplier = configSupplier;
            T value = configValue.get();
            this.initialValue = value;
            this.currentValue = value;
            // Only the hash of the starting value is kept for isChanged; Objects.hashCode gives 0
            // for null.
            this.initialHash = Objects.hashCode(value);
            this.widgetSupplier = new LazyLoadBase<>(this::makeWidget);
        }

        protected abstract Widget makeWidget();

        public void render(int idx, int y, int x, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
            Widget widget = widgetSupplier.func_179281_c();
            widget.x = x;
            widget.y = y;
            widget.render(mouseX, mouseY, partialTicks);
        }

        @Nonnull
        @Override
        public List<? extends IGuiEventListener> children() {
            return ImmutableList.of(widgetSupplier.func_179281_c());
        }

        @Override
        String getTranslatedText() {
            return this.text;
        }

        /**
         * Given to the widget as its change callback, so editing in the widget updates
         * currentValue.
         */
        void handleChanged(T newValue) {
            currentValue = newValue;
        }

        public boolean isChanged() {
            // Compares hash codes, not the values themselves, against the hash taken at
            // construction.
            return initialHash != Objects.hashCode(currentValue);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public class DoubleValueEntry extends ValueEntry<Double> {
        private final Button btnReset;
        private final double defaultValue;

        DoubleValueEntry(ForgeConfigSpec.DoubleValue doubleValue, double defaultValue, Supplier<ModConfig> configSupplier) {
            super(doubleValue, configSupplier);
            this.defaultValue = defaultValue;
            // Reset sets currentValue to the default. If the widget is a TextFieldWidget, it also
            // passes the value's text to the field's func_146180_a, so the field and currentValue
            // show the same number.
            this.btnReset = new Button(0, 0, 40, 20, I18n.func_135052_a("controls.reset"), (btn) -> {
                this.currentValue = this.defaultValue;
                TextFieldWidget widget = widgetSupplier.func_179281_c() instanceof TextFieldWidget 
                		? (TextFieldWidget)widgetSupplier.func_179281_c() : null;
                if(widget != null) {
                	widget.func_146180_a(this.currentValue.toString());
                }               
            });
        }

        @Override
        protected Widget makeWidget() {
            // The option reads currentValue through the supplier and writes back through
            // handleChanged, so the row's field is the only place the value is stored.
            return new DoubleConfigOption(this.text, () -> {
                return this.currentValue;
            }, this::handleChanged).createWidget();
        }

        @Override
        public void render(int idx, int y, int x, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
            TeamSettingConfigList.this.minecraft.field_71466_p.func_211126_b(I18n.func_135052_a(this.text), x, y + slotHeight / 2 - 4, 16777215);

            Widget widget = widgetSupplier.func_179281_c();
            widget.setWidth(80);
            // The widget is 80 wide and sits 160 from the row's right edge. For example, with x 10
            // and listWidth 300 it starts at 150, and the reset button at 235.
            widget.x = x + listWidth - (widget.getWidth() + 80);
            widget.y = y + TeamSettingConfigList.this.itemHeight / 2 - widget.getHeight() / 2;
            widget.render(mouseX, mouseY, partialTicks);

            this.btnReset.x = widget.x + widget.getWidth() + 5;
            this.btnReset.y = widget.y;

            // The boxed currentValue is unboxed against the primitive default, so this compares
            // numbers, not references.
            if (this.currentValue == this.defaultValue)
                this.btnReset.active = false;
            else
                this.btnReset.active = true;

            this.btnReset.render(mouseX, mouseY, partialTicks);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            // Reset is tried before the inherited handling, which passes the click to the
            // children, here the value widget.
            if (this.btnReset.mouseClicked(mouseX, mouseY, button)) {
                return true;
            } else {
                return super.mouseClicked(mouseX, mouseY, button);
            }
        }
    }
}
