/*
 * Builds a scrollable editor with one row per entry of the given map, each row holding a label, a
 * text field pre-filled with the group GroupSettingConfig reports for that resource, and a reset
 * button. Typing in a field goes through StringConfigOption into the row's currentValue via
 * handleChanged, and reset puts the empty default back into both the value and the field. Nothing
 * is written until saveChanged runs: it merges every row into the config's data map, dropping rows
 * whose group is empty, and saves the resulting list. Each row's text field is built lazily on
 * first render or event dispatch.
 */
package com.teldebex.vsmobs.client.gui.config.list;

import com.teldebex.vsmobs.client.gui.config.GroupSettingListConfigGui;
import com.teldebex.vsmobs.client.gui.config.option.StringConfigOption;
import com.teldebex.vsmobs.config.GroupSettingConfig;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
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
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.config.ModConfig;

public class GroupSettingConfigList extends AbstractOptionList<GroupSettingConfigList.Entry> {

    private final GroupSettingListConfigGui configGui;
    /**
     * A TreeMap, so the constructor's forEach adds rows in sorted key order.
     */
    private final TreeMap<String,ResourceLocation> configList;
    private static final String NOT_JOIN_TEAM = "<Not Join>";
    private static final List<String> SWITHES = new ArrayList(Arrays.asList(NOT_JOIN_TEAM));
    public GroupSettingConfigList(GroupSettingListConfigGui controls, Minecraft mcIn, TreeMap<String,ResourceLocation> configList) {
        // Rows are 20 px tall, the list spans from y=43 to 32 px above the screen bottom, and it
        // is 45 px wider than the parent screen.
        super(mcIn, controls.width + 45, controls.height, 43, controls.height - 32, 20);
        this.configGui = controls;
        this.configList = configList;

        configList.forEach((key,config)->{
            // The group is looked up by the resource location's full string form, the same form
            // used as the key in saveChanged.
            String group = GroupSettingConfig.getGroupByResourcePath(config.toString());

            this.addEntry(new StringValueEntry(
                                config,
                                group,
                                "",
                                () -> GroupSettingConfig.Config));
        });
    }

    private static void saveValue(List<String> newValues) {
        GroupSettingConfig.setValueAndSave(newValues);
    }

    @Override
    public int getRowWidth() {
        // Widens rows by 150 px so the label, the 80 px field and the reset button fit on one
        // line.
        return super.getRowWidth() + 150;
    }

    @Override
    protected int getScrollbarPosition()
    {
        return super.getScrollbarPosition() + 15 + 20;
    }

    public boolean saveChanged() {
        // Rows only overwrite or remove their own keys, so entries for resources with no row pass
        // through into the saved list unchanged.
        Map<String,String> configValues = GroupSettingConfig.getConfigDataList();
        for(final Entry entry : this.children()) {
            if (entry instanceof StringValueEntry) {
                String resource = ((StringValueEntry)(entry)).resourceStr;
                String s = ((StringValueEntry)(entry)).currentValue;

                // An empty group removes the entry from the config
                if (!s.equals("")){
                    // The key is the resource string, so two rows for the same resource end with
                    // the later one winning; e.g. "minecraft:zombie" with group "undead" stores
                    // "minecraft:zombie?Group=undead".
                    configValues.put(resource,String.format("%s?Group=%s",resource,s));
                } else {
                    configValues.remove(resource);
                }
            }

        }

        // Values are saved in the map's iteration order, and the method reports success
        // unconditionally.
        saveValue(new ArrayList<>(configValues.values()));
        return true;
    }

    public static abstract class Entry extends AbstractOptionList.Entry<GroupSettingConfigList.Entry> {
        abstract String getTranslatedText();
    }

    @OnlyIn(Dist.CLIENT)
    public abstract class ValueEntry<T> extends GroupSettingConfigList.Entry {
        public T currentValue;
        final String text;
        final int initialHash;
        final T initialValue;
        final Supplier<ModConfig> configSupplier;
        final LazyLoadBase<Widget> widgetSupplier;

        public ValueEntry(T currentValue, String text, Supplier<ModConfig> configSupplier) {
            this.initialValue = currentValue;
            this.currentValue = currentValue;
            // Joining a single string returns it unchanged, so the label is the translation of
            // text itself.
            this.text = I18n.func_135052_a(String.join(".", text));
            this.configSupplier = configSupplier;
            // Objects.hashCode gives 0 for null; isChanged later compares hashes rather than the
            // values themselves.
            initialHash = Objects.hashCode(this.currentValue);

            // Deferring makeWidget until first use lets subclass overrides read fields the
            // subclass constructor sets after this super call returns.
            this.widgetSupplier = new LazyLoadBase(this::makeWidget);

        }

        @Override
        public void render(int idx, int py, int px, int w, int h, int mx, int my, boolean hover, float ticks) {
            Widget widget = widgetSupplier.func_179281_c();
            widget.x = px;
            widget.y = py;
            widget.render(mx, my, ticks);
        }

        @Override
        @Nonnull
        public List<? extends IGuiEventListener> children() {
            // Only the widget is exposed as a child, so subclasses must route any extra controls,
            // such as a reset button, themselves.
            return ImmutableList.of(widgetSupplier.func_179281_c());
        }

        protected abstract Widget makeWidget();

        @Override
        String getTranslatedText() {
            return text;
        }

        /**
         * Called by the text option on each edit; only the in-memory value changes until
         * saveChanged.
         */
        void handleChanged(T newValue) {
            this.currentValue = newValue;
        }

        public boolean isChanged() {
            return initialHash != Objects.hashCode(this.currentValue);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public class StringValueEntry extends ValueEntry<String> {
        public final String defaultValue;
        public final String resourceStr;

        private Button btnReset;
        public StringValueEntry(ResourceLocation RL, String currentValue, String defaultValue, Supplier<ModConfig> configSupplier) {
            super(currentValue, RL.func_110623_a(), configSupplier);
            this.defaultValue = defaultValue;
            this.resourceStr = RL.toString();
            // A 40×20 button; after resetting the value it also pushes it into the field when the
            // widget is a TextFieldWidget, otherwise only currentValue changes.
            btnReset = new Button(0,0,40,20, I18n.func_135052_a("controls.reset"), (btn) -> {
                this.currentValue = this.defaultValue;
                TextFieldWidget widget = widgetSupplier.func_179281_c() instanceof TextFieldWidget ? (TextFieldWidget) widgetSupplier.func_179281_c() : null;
                if (widget != null)
                    widget.func_146180_a(this.currentValue);

            });
        }

        @Override
        public void render(int idx, int py, int px, int w, int h, int mx, int my, boolean hover, float ticks) {
            // Label is centred vertically by putting its top 4 px above the row's midpoint.
            minecraft.field_71466_p.func_211126_b(I18n.func_135052_a(this.text), px, py + h / 2 - 4, 0xFFFFFF);
            Widget widget = widgetSupplier.func_179281_c();
            widget.setWidth(80);
            // Right-aligns the 80 px field with 80 px to spare for the reset button; e.g. px=10,
            // w=300 gives field x=150 and button x=235.
            widget.x = px + w - (widget.getWidth() + 80);
            // Centres the field in the fixed item height rather than the h passed in.
            widget.y = py + GroupSettingConfigList.this.itemHeight / 2 - widget.getHeight() / 2;
            widget.render(mx, my, ticks);


            btnReset.x = widget.x + widget.getWidth() + 5;
            btnReset.y = widget.y;
            // The reset button is greyed out whenever the value already equals the default.
            if (currentValue.contentEquals(defaultValue)) {
                btnReset.active = false;
            } else {
                btnReset.active = true;
            }
                btnReset.render(mx,my,ticks);

        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {

            // The reset button is not in children(), so it gets first chance at the click here
            // before normal dispatch to the field.
            if (btnReset.mouseClicked(mouseX,mouseY,button)) return true;
            else {
                return super.mouseClicked(mouseX, mouseY, button);
            }


        }

        @Override
        protected Widget makeWidget() {
            // The option reads the live currentValue through the supplier and writes edits back
            // through handleChanged.
            return new StringConfigOption(text, () -> currentValue, this::handleChanged).createWidget();
        }

    }


}
