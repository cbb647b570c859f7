/*
 * Builds the scrolling list of editable rows for one entity's summon setting: one range row and
 * five summoner rows. The constructor reads the entity's default values from SummonSettingConfig's
 * default list and its current values from a stored record of the form
 * path?Range=10&Summoners=a$b$c, then seeds each row with both. ValueEntry rows build their widget
 * lazily and copy each edit into currentValue through handleChanged. saveChanged later reads those
 * values back, removes this entity's old records from the comma-separated config and appends a
 * rebuilt one. DoubleEntry and StringEntry are separate row types that create their widgets up
 * front.
 */
package com.teldebex.vsmobs.client.gui.config.list;

import com.teldebex.vsmobs.client.gui.config.SummonSettingDetailConfigGui;
import com.teldebex.vsmobs.client.gui.config.option.DoubleConfigOption;
import com.teldebex.vsmobs.client.gui.config.option.StringConfigOption;
import com.teldebex.vsmobs.config.SummonSettingConfig;
import com.teldebex.vsmobs.config.summon.DefaultSummonData;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.list.AbstractOptionList;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.LazyLoadBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Rows are added only in the constructor, and saveChanged reads them back by type rather than by
 * position, so their order affects the layout and the order summoners are joined in.
 */
public class SummonSettingDetailConfigList extends AbstractOptionList<SummonSettingDetailConfigList.Entry>
{
    private final SummonSettingDetailConfigGui configGui;
    /**
     * Its toString() is the key used to find the default entry and the stored record, and it is
     * the prefix of the record written by saveChanged.
     */
    private final ResourceLocation entityResource;

    public SummonSettingDetailConfigList(SummonSettingDetailConfigGui configGui, Minecraft mcIn, ResourceLocation entityResource)
    {
        // Passes the list width (the screen width plus 45), the screen height, a top edge at 43, a
        // bottom edge 32 above the screen bottom, and a row height of 20.
        super(mcIn, configGui.width + 45, configGui.height, 43, configGui.height - 32, 20);
        this.configGui = configGui;
        this.entityResource = entityResource;

        //Get default config.
        double defaultRange = 0.0;
        // Five slots to match the five summoner rows; an empty string means the slot has no
        // summoner.
        String[] defaultSummoners = new String[]{"", "", "", "", ""};
        // Takes the first default entry whose SummonMobResourcePath equals the entity string; if
        // none matches, the range stays 0.0 and all slots stay empty.
        Optional<DefaultSummonData> OpDefaultSS = SummonSettingConfig.getDefaultSummonSettingList().stream()
                .filter(defaultSS -> defaultSS.SummonMobResourcePath.equals(entityResource.toString())).findFirst();
        if (OpDefaultSS.isPresent())
        {
            defaultRange = OpDefaultSS.get().SummonRange;
            DefaultSummonData defaultSS = OpDefaultSS.get();
            // Copies at most five names, so extra default summoners are ignored and missing ones
            // leave "" in their slot.
            for (int i = 0; i < Integer.min(defaultSS.SummonerList.size(), 5); i++)
            {
                defaultSummoners[i] = defaultSS.SummonerList.get(i);
            }
        }

        //Get current config.
        double currentRange = 0.0;
        String[] currentSummoners = new String[]{"", "", "", "", ""};
        // Format: entityResourcePath?Range=10&Summoners=summoner1$summoner2$summoner3 -> Format2: (ResourcePath?key=value&key2=value2)(,...)

        String currentConfigData = SummonSettingConfig.getConfigData(entityResource.toString());
        // All three checks must pass, otherwise the row values stay 0.0 and "". For example,
        // "mod:mob?Range=10&Summoners=a$b" passes when the entity string is "mod:mob", but a
        // record stored for a different path is rejected.
        if (!currentConfigData.equals("") //空でないこと
                && currentConfigData.matches(".+\\?Range=.*\\&Summoners=.*") //Formatが間違っていないこと
                && currentConfigData.split("\\?")[0].equals(entityResource.toString()) )//ResourcePathが一致
        {
            // The text after the first "?" is split into key=value pairs, for example ["Range=10",
            // "Summoners=a$b"].
            List<String> summonerData = Arrays.asList(currentConfigData.split("\\?")[1].split("&"));
            for (String data : summonerData)
            {
                // String.split drops trailing empty strings, so "Summoners=" yields only
                // ["Summoners"] and the length checks below give an empty value instead of an
                // index error.
                String[] data_arr = data.split("=");
                String key = data_arr.length > 0 ? data_arr[0] : "";
                String value = data_arr.length > 1 ? data_arr[1] : "";
                // Keys are matched by prefix, so a key such as "RangeX" is read as the range.
                if (key.startsWith("Range") )
                {
                    // A value that is not a double (such as "10L") keeps the range at 0.0
                    // instead of throwing.
                    if (NumberUtils.isCreatable(value))
                        currentRange = NumberUtils.toDouble(value, currentRange);
                }
                else if (key.startsWith("Summoners"))
                {
                    // "a$b" becomes ["a", "b"], which fills slots 0 and 1 and leaves slots 2 to 4
                    // empty; an empty value splits to [""] and leaves slot 0 empty.
                    String[] summoners = value.split("\\$");
                    for (int i = 0; i < Integer.min(summoners.length, 5); i++)
                    {
                        currentSummoners[i] = summoners[i];
                    }
                }
            }
        }

        // The range row is added first, followed by summoner1 to summoner5 in slot order, each
        // paired with the default value shown by its reset button.
        this.addEntry(new DoubleValueEntry("config.vsmobs.summonsetting.range",currentRange,defaultRange));
        this.addEntry(new StringValueEntry("config.vsmobs.summonsetting.summoner1", currentSummoners[0], defaultSummoners[0]));
        this.addEntry(new StringValueEntry("config.vsmobs.summonsetting.summoner2", currentSummoners[1], defaultSummoners[1]));
        this.addEntry(new StringValueEntry("config.vsmobs.summonsetting.summoner3", currentSummoners[2], defaultSummoners[2]));
        this.addEntry(new StringValueEntry("config.vsmobs.summonsetting.summoner4", currentSummoners[3], defaultSummoners[3]));
        this.addEntry(new StringValueEntry("config.vsmobs.summonsetting.summoner5", currentSummoners[4], defaultSummoners[4]));

    }

    /**
     * Passes the whole rebuilt record list to SummonSettingConfig in one call, so every other
     * entity's records are written back together with this one.
     */
    private static void saveValue(List<String> newValue) {
        SummonSettingConfig.setValueAndSave(newValue);
    }

    @Override
	public int getRowWidth()
    {
        // Widens every row by 150 beyond the default so that the label, the 160-wide field and the
        // reset button fit on one line.
        return super.getRowWidth() + 150;
    }

    @Override
    protected int getScrollbarPosition() {
        // Moves the scrollbar 35 to the right to keep it clear of the widened rows.
        return super.getScrollbarPosition() + 15 + 20;
    }

    /**
     * Rebuilds this entity's record from the rows and saves the full config list; it returns true
     * on every path.
     */
    public boolean saveChanged()
    {
        // The stored setting is one string of records separated by commas, one record per entity.
        List<String> configValues = Arrays.asList(SummonSettingConfig.SUMMON_SETTING_DATA().split(","));
        boolean updateFlag = false;
        double currentRange = 0.0;
        List<String> currentSummoners = new ArrayList<>();

        for(Entry entry : this.children()) {

                if (entry instanceof DoubleValueEntry) {
                    // Only a positive range counts; zero or a negative value leaves currentRange
                    // at 0.0 and does not by itself cause a record to be written.
                    if (((DoubleValueEntry) entry).currentValue > 0) {
                        currentRange = ((DoubleValueEntry) entry).currentValue;
                        updateFlag = true;
                    }
                } else if (entry instanceof StringValueEntry) {
                    // Empty summoner rows are skipped, so gaps close up: "a", "", "c" is saved as
                    // "a$c".
                    if (!((StringValueEntry) entry).currentValue.equals("")) {
                        currentSummoners.add(((StringValueEntry) entry).currentValue);
                        updateFlag = true;
                    }
                }

        }
        List<String> updateConfigValues = new ArrayList<>();
        // Keeps every record whose path before "?" differs from this entity's, which drops all of
        // this entity's existing records, duplicates included.
        for (int i = 0; i < configValues.size(); i++)
        {
            if(!configValues.get(i).split("\\?")[0].equals(entityResource.toString()))
                updateConfigValues.add(configValues.get(i));
        }
        // For example, a range of 10 with summoners "a" and "c" appends
        // "mod:mob?Range=10.0&Summoners=a$c". When the range is not positive and every summoner is
        // empty, no record is appended and the entity's setting is removed.
        if (updateFlag)
            updateConfigValues.add(entityResource.toString() + "?Range=" + currentRange + "&Summoners=" + String.join("$",currentSummoners));

        saveValue(updateConfigValues);
        return true;
    }

    /**
     * Base row type; each subclass supplies its own label text.
     */
    public abstract static class Entry extends AbstractOptionList.Entry<Entry>
    {
        abstract String getTranslatedText();
    }

    /**
     * Row that keeps the value it started with, the value being edited and one widget created on
     * first use. The widget's getter and setter are bound to currentValue, so edits arrive through
     * handleChanged.
     */
    @OnlyIn(Dist.CLIENT)
    public abstract class ValueEntry<T> extends Entry {
        final T value;
        final String text;
        /**
         * isChanged compares against this hash rather than against initialValue itself.
         */
        final int initialHash;
        final T initialValue;
        /**
         * Creating the widget lazily avoids calling the overridable makeWidget from this
         * constructor, before the subclass has set fields such as defaultValue. The widget is then
         * built on the first render or children() call.
         */
        final LazyLoadBase<Widget> widgetSupplier;
        /**
         * The live edited value. saveChanged reads it, and the subclasses' reset buttons overwrite
         * it.
         */
        T currentValue;

        private ValueEntry(String text, T value){
            this.value = value;
            this.text = I18n.func_135052_a(text);
            this.initialValue = value;
            this.currentValue = value;
            this.initialHash =Objects.hashCode(value);
            this.widgetSupplier = new LazyLoadBase<>(this::makeWidget);
        }

        protected abstract Widget makeWidget();

        /**
         * Default layout, which places the widget at the row's origin; both subclasses override it
         * with a label-and-reset layout.
         */
        public void render(int idx, int py, int px, int w, int h, int mx, int my, boolean hover, float ticks) {
            Widget widget = this.widgetSupplier.func_179281_c();
            widget.x = px;
            widget.y = py;
            widget.render(mx, my, ticks);
        }


        /**
         * Returning the single widget lets the list forward mouse and key events to it; calling
         * this also creates the widget if it does not exist yet.
         */
        @Nonnull
        public List<? extends IGuiEventListener> children() {
            return ImmutableList.of(this.widgetSupplier.func_179281_c());
        }

        @Override
        String getTranslatedText() {
            return this.text;
        }

        /**
         * Used as the setter handed to the option, so each edit in the widget updates
         * currentValue.
         */
        void handleChanged(T newValue){
            this.currentValue = newValue;
        }

        /**
         * True when the hash of the edited value differs from the hash of the starting value.
         */
        public boolean isChanged(){
            return this.initialHash != Objects.hashCode(currentValue);
        }
    }

    /**
     * Range row: a numeric field plus a reset button that restores the default range taken from
     * the default summon list.
     */
    @OnlyIn(Dist.CLIENT)
    public class DoubleValueEntry extends ValueEntry<Double>{
        private final Button btnReset;
        private final double defaultValue;

        DoubleValueEntry(String text, double currentValue, double defaultValue)
        {
            super(text,currentValue);
            this.defaultValue = defaultValue;

            // Reset sets the value to the default and, when the widget is a text field, rewrites
            // its text as well, for example "0.0" for a default of 0.0. Otherwise only the stored
            // value changes.
            this.btnReset = new Button(0, 0, 40, 20, I18n.func_135052_a("controls.reset"), (btn) ->
            {
                this.currentValue = this.defaultValue;
                TextFieldWidget widget = this.widgetSupplier.func_179281_c() instanceof TextFieldWidget ? (TextFieldWidget)this.widgetSupplier.func_179281_c() : null;
                if (widget != null) {
                    widget.func_146180_a(this.currentValue.toString()); //setValue ->func_146180_a
                }
            });
        }

        @Override
        protected Widget makeWidget() {
            // The getter and setter lambdas bind the option to this row's currentValue.
            return new DoubleConfigOption(this.text, () -> this.currentValue, this::handleChanged).createWidget();
        }

        @Override
        public void render(int idx, int py, int px, int w, int h, int mx, int my, boolean hover, float ticks) {
            // The label is drawn at the row's left edge, 4 pixels above the row's vertical middle.
            SummonSettingDetailConfigList.this.minecraft.field_71466_p.func_211126_b(I18n.func_135052_a(this.text), px, py + h / 2 - 4, 16777215);
            Widget widget = this.widgetSupplier.func_179281_c();
            // The field is fixed at 160 wide, and its right edge sits 80 pixels left of the row's
            // right edge to leave room for the 40-wide reset button and the 5-pixel gap before it.
            // With px=100 and w=370, the field starts at x=230 and the button at x=395.
            widget.setWidth(160);
            widget.x = px + w - (widget.getWidth() + 80);
            widget.y = py + SummonSettingDetailConfigList.this.itemHeight / 2 - widget.getHeight() / 2;
            widget.render(mx, my, ticks);
            this.btnReset.x = widget.x + widget.getWidth() + 5;
            this.btnReset.y = widget.y;

            // The boxed Double is unboxed here, so the comparison is numeric; the button is
            // disabled while the value equals the default.
            if (this.currentValue == this.defaultValue) {
                this.btnReset.active = false;
            } else {
                this.btnReset.active = true;
            }

            this.btnReset.render(mx, my, ticks);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            // The reset button gets the click first; otherwise the base handling passes it to the
            // widget returned by children().
            if (this.btnReset.mouseClicked(mouseX, mouseY, button)) {
                return true;
            } else {
                return super.mouseClicked(mouseX, mouseY, button);
            }
        }
    }

    /**
     * Summoner row: a text field plus a reset button that restores the default summoner name for
     * this slot.
     */
    @OnlyIn(Dist.CLIENT)
    public class StringValueEntry extends ValueEntry<String>{
        private final Button btnReset;
        private final String defaultValue;

        StringValueEntry(String text, String currentValue, String defaultValue)
        {
            super(text,currentValue);
            this.defaultValue = defaultValue;

            this.btnReset = new Button(0, 0, 40, 20, I18n.func_135052_a("controls.reset"), (btn) ->
            {
                // Writes the default into both the stored value and the field's text, so that the
                // display matches what will be saved.
                this.currentValue = this.defaultValue;
                TextFieldWidget widget = this.widgetSupplier.func_179281_c() instanceof TextFieldWidget ? (TextFieldWidget)this.widgetSupplier.func_179281_c() : null;
                if (widget != null) {
                    widget.func_146180_a(this.currentValue);
                }
            });
        }

        @Override
        protected Widget makeWidget() {
            // The option reads and writes this row's currentValue through the getter and setter
            // lambdas.
            return new StringConfigOption(this.text, () -> this.currentValue, this::handleChanged).createWidget();
        }

        @Override
        public void render(int idx, int py, int px, int w, int h, int mx, int my, boolean hover, float ticks) {
            SummonSettingDetailConfigList.this.minecraft.field_71466_p.func_211126_b(I18n.func_135052_a(this.text), px, py + h / 2 - 4, 16777215);
            Widget widget = this.widgetSupplier.func_179281_c();
            widget.setWidth(160);
            widget.x = px + w - (widget.getWidth() + 80);
            widget.y = py + SummonSettingDetailConfigList.this.itemHeight / 2 - widget.getHeight() / 2;
            widget.render(mx, my, ticks);
            this.btnReset.x = widget.x + widget.getWidth() + 5;
            this.btnReset.y = widget.y;

            // equals is used because the values are Strings; the reset button is enabled only when
            // the text differs from the default.
            if (this.currentValue.equals(this.defaultValue)) {
                this.btnReset.active = false;
            } else {
                this.btnReset.active = true;
            }

            this.btnReset.render(mx, my, ticks);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            // Same click order as the range row: reset first, then the field.
            if (this.btnReset.mouseClicked(mouseX, mouseY, button)) {
                return true;
            } else {
                return super.mouseClicked(mouseX, mouseY, button);
            }
        }
    }

    /**
     * Range row that does not use ValueEntry. It creates its field immediately and writes edits
     * straight into the public currentValue; its label always comes from the fixed itemKey.
     */
    @OnlyIn(Dist.CLIENT)
    public class DoubleEntry extends Entry {

        public double currentValue;
        public final double defaultValue;
        public final String resourceStr;
        public final String resourcePath;
        private Widget textFieldWidget;
        private Button btnReset;
        private String itemKey = "config.vsmobs.summonsetting.range";
        public DoubleEntry(ResourceLocation RL, double currentValue, double defaultValue) {

            this.currentValue = currentValue;
            this.defaultValue = defaultValue;
            this.resourceStr = RL.toString();
            this.resourcePath = RL.func_110623_a();
            // The option is labelled with the current value as text, and its setter writes
            // directly into currentValue.
            this.textFieldWidget = new DoubleConfigOption(String.valueOf(this.currentValue), () -> this.currentValue,  value -> this.currentValue = value).createWidget();
            this.btnReset = new Button(0, 0, 40, 20, I18n.func_135052_a("controls.reset"), (btn) ->
            {
                // Only the stored value is reset; the field is not rewritten here.
                this.currentValue = this.defaultValue;
            });


        }


        @Override
        String getTranslatedText() {
            // Returns null, so a caller of getTranslatedText must handle null for this row type.
            return null;
        }

        @Override
        public List<? extends IGuiEventListener> children() {
            return ImmutableList.of(this.textFieldWidget);
        }

        @Override
        public void render(int idx, int py, int px, int w, int h, int mx, int my, boolean hover, float ticks) {
            SummonSettingDetailConfigList.this.minecraft.field_71466_p.func_211126_b(I18n.func_135052_a(this.itemKey), px, py + h / 2 - 4, 16777215);
            this.textFieldWidget.setWidth(160);
            this.textFieldWidget.x = px + w - (this.textFieldWidget.getWidth() + 80);
            this.textFieldWidget.y = py + SummonSettingDetailConfigList.this.itemHeight / 2 - this.textFieldWidget.getHeight() / 2;
            this.textFieldWidget.render(mx, my, ticks);
            this.btnReset.x = this.textFieldWidget.x + this.textFieldWidget.getWidth() + 5;
            this.btnReset.y = this.textFieldWidget.y;

            if (this.currentValue == this.defaultValue) {
                this.btnReset.active = false;
            } else {
                this.btnReset.active = true;
            }

            this.btnReset.render(mx, my, ticks);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button)
        {
            if (this.btnReset.mouseClicked(mouseX, mouseY, button))
            {
                return true;
            }
            else
            {
                // Clicks that miss the reset button go directly to the field.
                return this.textFieldWidget.mouseClicked(mouseX, mouseY, button);
            }
        }

        /**
         * Key presses are forwarded directly to the field.
         */
        public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
            return this.textFieldWidget.keyPressed(keyCode, scanCode, modifiers);
        }
    }

    /**
     * Summoner row that does not use ValueEntry. It creates a raw text field holding currentValue
     * and a reset button that writes the default into both.
     */
    @OnlyIn(Dist.CLIENT)
    public class StringEntry extends Entry {

        public String currentValue;
        public final String defaultValue;
        public final String resourceStr;
        public final String resourcePath;
        private TextFieldWidget textFieldWidget;
        private Button btnReset;
        private String itemKey = "config.vsmobs.summonsetting.summoner";
        /**
         * this(...) runs first, so the field's message is built from the default key and only the
         * drawn label uses the key passed in here.
         */
        public StringEntry(ResourceLocation RL, String currentValue, String defaultValue, String itemKey) {
            this(RL, currentValue, defaultValue);
            this.itemKey = itemKey;
        }

        public StringEntry(ResourceLocation RL, String currentValue, String defaultValue){

            this.currentValue = currentValue;
            this.defaultValue = defaultValue;
            this.resourceStr = RL.toString();
            this.resourcePath = RL.func_110623_a();

            // Created 296 wide and 16 high; render later sets the width to 160.
            this.textFieldWidget = new TextFieldWidget(Minecraft.func_71410_x().field_71466_p, 0, 0, 296, 16, I18n.func_135052_a(this.itemKey));
            this.textFieldWidget.func_146203_f(Integer.MAX_VALUE);
            this.textFieldWidget.func_146180_a(this.currentValue);
            this.btnReset = new Button(0, 0, 40, 20, I18n.func_135052_a("controls.reset"), (btn) ->
            {
                this.currentValue = this.defaultValue;
                this.textFieldWidget.func_146180_a(this.currentValue);
            });


        }


        @Override
        String getTranslatedText() {
            // Returns null, like DoubleEntry.
            return null;
        }

        @Override
        public List<? extends IGuiEventListener> children() {
            return ImmutableList.of(this.textFieldWidget);
        }

        @Override
        public void render(int idx, int py, int px, int w, int h, int mx, int my, boolean hover, float ticks) {
            SummonSettingDetailConfigList.this.minecraft.field_71466_p.func_211126_b(I18n.func_135052_a(this.itemKey), px, py + h / 2 - 4, 16777215);

            this.textFieldWidget.setWidth(160);
            this.textFieldWidget.x = px + w - (this.textFieldWidget.getWidth() + 80);
            this.textFieldWidget.y = py + SummonSettingDetailConfigList.this.itemHeight / 2 - this.textFieldWidget.getHeight() / 2;
            this.textFieldWidget.render(mx, my, ticks);
            this.btnReset.x = this.textFieldWidget.x + this.textFieldWidget.getWidth() + 5;
            this.btnReset.y = this.textFieldWidget.y;

            // The reset button is enabled only when the stored text differs from the default.
            if (this.currentValue.equals(this.defaultValue)) {
                this.btnReset.active = false;
            } else {
                this.btnReset.active = true;
            }

            this.btnReset.render(mx, my, ticks);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button)
        {
            if (this.btnReset.mouseClicked(mouseX, mouseY, button))
            {
                return true;
            }
            else
            {
                // Clicks that miss the reset button go directly to the text field.
                return this.textFieldWidget.mouseClicked(mouseX, mouseY, button);
            }
        }
    }
}
