/*
 * Shows one on/off row per mob resource in a scrolling list and writes the user's choices back
 * through IncludeMobsConfig. The constructor builds a SwitchEntry for each entry of the supplied
 * TreeMap, so rows appear in key order. Each row toggles only its own currentValue until
 * saveChanged merges every row into the comma-separated INCLUDE_MOBS_RESOURCES list and saves it.
 * The ValueEntry family wraps ForgeConfigSpec values in widgets with reset buttons, and every row
 * class reads minecraft and itemHeight from the enclosing list.
 */
package com.teldebex.vsmobs.client.gui.config.list;

import com.teldebex.vsmobs.client.gui.config.IncludeMobsListConfigGui;
import com.teldebex.vsmobs.client.gui.config.option.BooleanConfigOption;
import com.teldebex.vsmobs.client.gui.config.option.DoubleConfigOption;
import com.teldebex.vsmobs.client.gui.config.option.EnumConfigOption;
import com.teldebex.vsmobs.config.IncludeMobsConfig;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class IncludeMobsConfigList extends AbstractOptionList<IncludeMobsConfigList.Entry> {
	private final IncludeMobsListConfigGui configGui;
	private final TreeMap<String, ResourceLocation> configList;
	private final List<String> switches = new ArrayList<>();

	public IncludeMobsConfigList(IncludeMobsListConfigGui configGui, Minecraft mcIn, TreeMap<String, ResourceLocation> configList) {
		// The list is 45 pixels wider than the screen, rows run from y 43 down to 32 pixels above
		// the bottom edge, and each row is 20 pixels tall.
		super(mcIn, configGui.width + 45, configGui.height, 43, configGui.height - 32, 20);
		this.configGui = configGui;
		this.configList = configList;

		switches.clear();
		this.configList.forEach((key, config) -> {
			// A row starts ON when IncludeMobsConfig.isExist does not find the resource, and its
			// reset target is ON unless the default exclude list contains it.
			this.addEntry(new SwitchEntry(config, !IncludeMobsConfig.isExist(config.toString()), !IncludeMobsConfig.getDefaultExcludeMobList().contains(config.toString())));
		});
	}

	private static void saveValue(List<String> newValues) {
		IncludeMobsConfig.setValueAndSave(newValues);
	}

	@Override
	public int getRowWidth() {
		// Widens rows by 150 pixels so the label, the 80-pixel switch and the 40-pixel reset
		// button fit side by side.
		return super.getRowWidth() + 150;
	}

	@Override
	protected int getScrollbarPosition() {
		// Moves the scrollbar 35 pixels right to clear the wider rows.
		return super.getScrollbarPosition() + 15 + 20;
	}

	/**
	 * Starts from the saved list and edits it row by row: a row that is ON removes its resource,
	 * and a row that is OFF adds it if absent, so the stored list names the switched-off mobs. For
	 * example, stored "a:x,a:y" with a:x ON and a:z OFF saves [a:y, a:z]; resources without a row
	 * are kept as they were. Always returns true.
	 */
	public boolean saveChanged() {
		List<String> configValues = new ArrayList<String>();
		configValues.addAll(Arrays.asList(IncludeMobsConfig.INCLUDE_MOBS_RESOURCES().split(",")));
		for(Entry entry : this.children()) {
			if(entry instanceof SwitchEntry) {
				String resource = ((SwitchEntry) entry).resourceStr;
				boolean s = ((SwitchEntry) entry).currentValue;
				if(s) {
					// ON
					if(configValues.contains(resource)) {
						configValues.remove(resource);
					}
				} else {
					// OFF 
					if(!configValues.contains(resource)) {
						configValues.add(resource);
					}
				}
			}
		}

		saveValue(configValues);

		return true;
	}

	public static abstract class Entry extends AbstractOptionList.Entry<IncludeMobsConfigList.Entry> {
	}

	@OnlyIn(Dist.CLIENT)
	public class SwitchEntry extends IncludeMobsConfigList.Entry{
		public boolean currentValue;
		public final boolean defaultValue;
		public final String resourceStr;
		public final String resourcePath;
		private Button btnSwitch;
		private Button btnReset;

		public SwitchEntry(ResourceLocation RL, boolean currentValue, boolean defaultValue) {
			this.currentValue = currentValue;
			this.defaultValue = defaultValue;
			// resourceStr, the full RL.toString() form, is what saveChanged compares against the
			// stored list; resourcePath is only drawn as the label.
			this.resourceStr = RL.toString();
			this.resourcePath = RL.func_110623_a();
			btnSwitch = new Button(0, 0, 80, 20, I18n.func_135052_a(this.currentValue ? "options.on" : "options.off"),
					(button) -> {
						// The button only flips the flag; render refreshes its text and colour
						// from currentValue on every frame.
						this.currentValue = !this.currentValue;
					});
			btnReset = new Button(0, 0, 40, 20, I18n.func_135052_a("controls.reset"),
					(button) -> {
						// Reset restores the value derived from the default exclude list at
						// construction.
						this.currentValue = this.defaultValue;
					});
		}

		@Override
		public List<? extends IGuiEventListener> children() {
			// Only the switch is listed as a child; clicks on the reset button reach it through
			// mouseClicked below.
			return ImmutableList.of(this.btnSwitch);
		}

		@Override
		public void render(int idx, int py, int px, int w, int h,
				int mx, int my, boolean hover, float ticks) {
			IncludeMobsConfigList.this.minecraft.field_71466_p.func_211126_b(I18n.func_135052_a(resourcePath), px, py + h/2 - 4, 16777215);

			btnSwitch.setWidth(80);
			// Right-aligns the switch 160 pixels in from the row's right edge; e.g. px 100 and w
			// 370 put it at x 310 and the reset button at 395.
			btnSwitch.x = px + w - (btnSwitch.getWidth()+80);
			// With the 20-pixel row height and a 20-pixel button this puts the button's top at py.
			btnSwitch.y = py + IncludeMobsConfigList.this.itemHeight / 2 - btnSwitch.getHeight() / 2;
			// Text and colour follow currentValue each frame, so clicks and resets need no direct
			// widget update.
			if(this.currentValue) {
				btnSwitch.setMessage(I18n.func_135052_a("options.on"));
				btnSwitch.setFGColor(0x00FF00);
			}
			else {
				btnSwitch.setMessage(I18n.func_135052_a("options.off"));
				btnSwitch.setFGColor(0xFF0000);
			}
			
			btnSwitch.render(mx, my, ticks);
			
			btnReset.x = btnSwitch.x + btnSwitch.getWidth() + 5;
			btnReset.y = btnSwitch.y;
			// Reset is greyed out while the row already equals its default.
			if(this.currentValue == this.defaultValue) {
				btnReset.active = false;
			}else {
				btnReset.active = true;
			}
			btnReset.render(mx, my, ticks);
		}


		@Override
		public boolean mouseClicked(double mouseX, double mouseY, int button) {
			// The switch gets the click first; reset is tried only if the switch did not take it.
			if (this.btnSwitch.mouseClicked(mouseX, mouseY, button)) {
				return true;
			} else if(this.btnReset.mouseClicked(mouseX, mouseY, button)) {
				return true;
			}
			else {
				return false;
			}
		}
	}

	/**
	 * Base row for a ForgeConfigSpec value: the label key is the config path joined with dots, and
	 * the widget comes from the subclass's makeWidget. Edits arrive through handleChanged into
	 * currentValue.
	 */
	@OnlyIn(Dist.CLIENT)
	public abstract class ValueEntry<T> extends IncludeMobsConfigList.Entry
	{
		final ForgeConfigSpec.ConfigValue<T> configValue;
		String text;
		final int initialHash;
		final T initialValue;
		final Supplier<ModConfig> configSupplier;
		final LazyLoadBase<Widget> widgetSupplier;
		T currentValue;

		private ValueEntry(ForgeConfigSpec.ConfigValue<T> configValue, Supplier<ModConfig> configSupplier)
		{
			this.configValue = configValue;
			this.text = I18n.func_135052_a(String.join(".", this.configValue.getPath()));
			this.configSupplier = configSupplier;
			final T value = configValue.get();
			this.initialValue = value;
			this.currentValue = value;
			// The hash taken here is the baseline that isChanged compares against.
			this.initialHash = Objects.hashCode(value);
			// The widget is made through LazyLoadBase rather than here, so makeWidget can use
			// fields a subclass constructor sets afterwards, such as text in BooleanValueEntry.
			this.widgetSupplier = new LazyLoadBase<>(this::makeWidget);
		}

		protected abstract Widget makeWidget();

		@Override
		public void render(int displayIdx, int rowTop, int rowLeft, int rowWidth, int rowHeight, int mouseX, int mouseY, boolean hovered, float partialTicks)
		{
			Widget widget = widgetSupplier.func_179281_c();
			// Places the widget at the row's top-left corner; the Boolean and Double rows override
			// this layout.
			widget.x = rowLeft;
			widget.y = rowTop;
			widget.render(mouseX, mouseY, partialTicks);
		}

		@Nonnull
		public List<? extends IGuiEventListener> children()
		{
			return ImmutableList.of(widgetSupplier.func_179281_c());
		}

		String getTranslatedText()
		{
			return this.text;
		}

		void handleChanged(T newValue)
		{
			this.currentValue = newValue;
		}

		public boolean isChanged()
		{
			// Changed means the current value's hash differs from the one recorded at
			// construction.
			return this.initialHash!=Objects.hashCode(this.currentValue);
		}
	}

	/**
	 * Boolean config row: label from the last path segment, a toggle widget from
	 * BooleanConfigOption, and a reset button to the given default.
	 */
	@OnlyIn(Dist.CLIENT)
	public class BooleanValueEntry extends ValueEntry<Boolean> {
		private final Button btnReset;
		private final boolean defaultValue;

		BooleanValueEntry(ForgeConfigSpec.BooleanValue booleanValue, boolean defaultValue, Supplier<ModConfig> configSupplier) {
			super(booleanValue, configSupplier);
			this.defaultValue = defaultValue;

			String bv_title = booleanValue.getPath().get(booleanValue.getPath().size()-1);
			// Keeps the part after the first colon, e.g. "minecraft:zombie" becomes "zombie"; the
			// widget is built later with this label.
			this.text = bv_title.contains(":") ? bv_title.split(":")[1] : bv_title;
			
			btnReset = new Button(0, 0, 40, 20, I18n.func_135052_a("controls.reset"),
					(button) -> {
						this.currentValue = this.defaultValue;
						// This row's colour is chosen from the widget's message, so reset must
						// also rewrite that message.
						this.widgetSupplier.func_179281_c().setMessage(I18n.func_135052_a(this.currentValue ? "options.on" : "options.off"));
					});
		}

		@Override
		protected Widget makeWidget() {
			return new BooleanConfigOption(this.text, () -> {
				return this.currentValue;
			}, this::handleChanged).createWidget();
		}

		@Override
		public void render(int displayIdx, int rowTop, int rowLeft, int rowWidth, int rowHeight, int mouseX, int mouseY,
				boolean hovered, float partialTicks) {
			IncludeMobsConfigList.this.minecraft.field_71466_p.func_211126_b(I18n.func_135052_a(this.text), rowLeft, rowTop + rowHeight / 2 - 4, 16777215);

			Widget widget = widgetSupplier.func_179281_c();
			widget.setWidth(80);
			// Same right-aligned layout as SwitchEntry: the 80-pixel widget starts 160 pixels from
			// the right edge, with reset 5 pixels after it.
			widget.x = rowLeft + rowWidth - (widget.getWidth() + 80);
			widget.y = rowTop + IncludeMobsConfigList.this.itemHeight / 2 - widget.getHeight() / 2;
			// Colour is chosen by comparing the widget's message with the I18n text for
			// options.on.
			if(widget.getMessage().equals(I18n.func_135052_a("options.on"))) {
				widget.setFGColor(0x00FF00);
			}
			else {
				widget.setFGColor(0xFF0000);
			}
			widget.render(mouseX, mouseY, partialTicks);
			
			btnReset.x = widget.x + widget.getWidth() + 5;
			btnReset.y = widget.y;
			if(this.currentValue == this.defaultValue) {
				this.btnReset.active = false;
			}else {
				this.btnReset.active = true;
			}
			this.btnReset.render(mouseX, mouseY, partialTicks);
		}

		@Override
		public boolean mouseClicked(double mouseX, double mouseY, int button) {
			if (this.widgetSupplier.func_179281_c().mouseClicked(mouseX, mouseY, button)) {
				return true;
			} else if(this.btnReset.mouseClicked(mouseX, mouseY, button)) {
				return true;
			}
			else {
				return false;
			}
		}
	}

	/**
	 * Double config row with a widget from DoubleConfigOption; its reset also writes the default
	 * into the widget when that widget is a TextFieldWidget, so the shown text matches
	 * currentValue.
	 */
	@OnlyIn(Dist.CLIENT)
	public class DoubleValueEntry extends ValueEntry<Double> {

		private final Button btnReset;
		private final double defaultValue;
		
		DoubleValueEntry(ForgeConfigSpec.DoubleValue doubleValue, double defaultValue, Supplier<ModConfig> configSupplier) {
			super(doubleValue, configSupplier);
			this.defaultValue = defaultValue;
			this.btnReset = new Button(0, 0, 40, 20, I18n.func_135052_a("controls.reset"),
					(button) -> {
						this.currentValue = this.defaultValue;
						TextFieldWidget tf = widgetSupplier.func_179281_c() instanceof TextFieldWidget ? (TextFieldWidget)widgetSupplier.func_179281_c() : null;
						if(tf != null) {
							tf.func_146180_a(this.currentValue.toString());
						}
					});
		}

		@Override
		protected Widget makeWidget() {
			return new DoubleConfigOption(this.text, () -> {
				return this.currentValue;
			}, this::handleChanged).createWidget();
		}

		@Override
		public void render(int displayIdx, int rowTop, int rowLeft, int rowWidth, int rowHeight, int mouseX, int mouseY,
				boolean hovered, float partialTicks) {
			IncludeMobsConfigList.this.minecraft.field_71466_p.func_211126_b(I18n.func_135052_a(this.text), rowLeft, rowTop + rowHeight / 2 - 4, 16777215);

			Widget widget = widgetSupplier.func_179281_c();
			widget.setWidth(80);
			widget.x = rowLeft + rowWidth - (widget.getWidth() + 80);
			widget.y = rowTop + IncludeMobsConfigList.this.itemHeight / 2 - widget.getHeight() / 2;

			widget.render(mouseX, mouseY, partialTicks);
			
			btnReset.x = widget.x + widget.getWidth() + 5;
			btnReset.y = widget.y;
			// currentValue unboxes to a double here, so this is a numeric comparison with the
			// default.
			if(this.currentValue == this.defaultValue) {
				this.btnReset.active = false;
			}else {
				this.btnReset.active = true;
			}
			this.btnReset.render(mouseX, mouseY, partialTicks);
		}

		@Override
		public boolean mouseClicked(double mouseX, double mouseY, int button) {
			// Reset is tried first; other clicks fall through to the inherited handler.
			if (this.btnReset.mouseClicked(mouseX, mouseY, button)) {
				return true;
			} else {
				return super.mouseClicked(mouseX, mouseY, button);
			}
		}
		
	}
	/**
	 * Enum config row whose widget steps through every constant of the value's enum type.
	 */
	@OnlyIn(Dist.CLIENT)
	public class EnumValueEntry<T extends Enum<T>> extends ValueEntry<T> {

		final T[] values;

		EnumValueEntry(ForgeConfigSpec.EnumValue<T> enumValue, Supplier<ModConfig> configSupplier) {
			super(enumValue, configSupplier);
			// The constant list comes from initialValue's declaring class, so the config value
			// must be non-null at construction.
			this.values = this.initialValue.getDeclaringClass().getEnumConstants();
		}

		private int cycle(int ordinal) {
			// Wraps to the first constant after the last, e.g. with 3 constants ordinal 2 gives 0;
			// the new constant is stored and its index returned.
			int i = (ordinal + 1) % this.values.length;
			handleChanged(values[i]);
			return i;
		}

		private String getTranslatedText(EnumConfigOption enumOption) {
			// Shows the option's display string followed by the current constant's name.
			return enumOption.getDisplayString() + this.currentValue.name();
		}

		@Override
		protected Widget makeWidget() {
			// The widget starts at the current constant's ordinal.
			return new EnumConfigOption(this.text, this::cycle, this::getTranslatedText, this.currentValue.ordinal()).createWidget();
		}

	}
	
	/**
	 * Fallback row for other config types: a boolean widget that always reads false, whose name
	 * adds the argument.criteria.invalid text built from this row's label.
	 */
	public class NotImplementedValueEntry<T> extends ValueEntry<T> {

		NotImplementedValueEntry(ForgeConfigSpec.ConfigValue<T> configValue, Supplier<ModConfig> configSupplier) {
			super(configValue, configSupplier);
		}

		@Override
		protected Widget makeWidget()
		{
			Widget widget = new BooleanConfigOption(this.text, () -> {
				return false;
			}, this::handleChanged) {
				@Override
				public String getTranslatedName() {
					return getDisplayString() + 
							I18n.func_135052_a("argument.criteria.invalid", NotImplementedValueEntry.this.getTranslatedText());
				}
			}.createWidget();
			// Uses the same foreground colour the switches use for OFF.
			widget.setFGColor(0xFF0000);
			return widget;
		}

		/**
		 * Receives the widget's toggles and drops them, so currentValue and isChanged stay as
		 * loaded.
		 */
		private void handleChanged(Boolean ignored)
		{
		}
	}
}
