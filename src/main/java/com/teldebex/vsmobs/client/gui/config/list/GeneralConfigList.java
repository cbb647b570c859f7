/*
 * Builds the scrolling list on the general settings screen. The constructor adds one row per
 * general setting, two numeric and eight on/off, and each row reads its stored value once when
 * built. Each value row keeps that starting value and a working copy, and its lazily built widget
 * and its reset button edit only the working copy. Nothing is written until the owning screen
 * calls saveChanged. That call stores every row whose working value hashes differently from the
 * starting one, through GeneralConfig.setValueAndSave, addressing the setting by its dotted path.
 */
package com.teldebex.vsmobs.client.gui.config.list;

import com.teldebex.vsmobs.client.gui.config.GeneralConfigGui;
import com.teldebex.vsmobs.client.gui.config.option.BooleanConfigOption;
import com.teldebex.vsmobs.client.gui.config.option.DoubleConfigOption;
import com.teldebex.vsmobs.client.gui.config.option.EnumConfigOption;
import com.teldebex.vsmobs.config.GeneralConfig;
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

public class GeneralConfigList extends AbstractOptionList<GeneralConfigList.Entry> {
	/**
	 * Joins a config path's segments with dots, e.g. the segments "a" and "b" become "a.b", which
	 * is the key form saveValue passes on.
	 */
	private static final Joiner DOT_JOINER = Joiner.on(".");
	private final GeneralConfigGui configGui;

	public GeneralConfigList(GeneralConfigGui configGui, Minecraft mcIn) {
		// The list is the screen width plus 45 pixels wide, its rows span from y 43 down to 32
		// pixels above the screen bottom, and each row is 20 pixels high.
		super(mcIn, configGui.width + 45, configGui.height, 43, configGui.height - 32, 20);
		this.configGui = configGui;

		// Rows appear in the order added. The second argument is the value the row's reset button
		// restores, and the supplier yields the config the row saves into.
		this.addEntry(new GeneralConfigList.DoubleValueEntry(GeneralConfig.SearchRange, 32D, () -> GeneralConfig.Config));
		this.addEntry(new GeneralConfigList.BooleanValueEntry(GeneralConfig.EnableFallDamage, true, () -> GeneralConfig.Config));
		this.addEntry(new GeneralConfigList.BooleanValueEntry(GeneralConfig.EnableDrownDamage, true, () -> GeneralConfig.Config));
		this.addEntry(new GeneralConfigList.BooleanValueEntry(GeneralConfig.EnableInWallDamage, true, () -> GeneralConfig.Config));
		this.addEntry(new GeneralConfigList.BooleanValueEntry(GeneralConfig.EnableSnowBallDamageBySnowGolem, false, () -> GeneralConfig.Config));
		this.addEntry(new GeneralConfigList.BooleanValueEntry(GeneralConfig.AllowFireballStrengthen, false, () -> GeneralConfig.Config));
		this.addEntry(new GeneralConfigList.BooleanValueEntry(GeneralConfig.AllowWeakeningWither, false, () -> GeneralConfig.Config));
		this.addEntry(new GeneralConfigList.BooleanValueEntry(GeneralConfig.SlimeAttackMode, false, () -> GeneralConfig.Config));
		this.addEntry(new GeneralConfigList.DoubleValueEntry(GeneralConfig.ExplosionRadiusByCC, 6D, () -> GeneralConfig.Config));
		this.addEntry(new GeneralConfigList.BooleanValueEntry(GeneralConfig.EnableDamageToMyTeamMobsByCCExplode, false, () -> GeneralConfig.Config));
	}

	/**
	 * The config is fetched through the supplier only at save time.
	 */
	private static void saveValue(ForgeConfigSpec.ConfigValue<?> configValue, Supplier<ModConfig> configSupplier, Object newValue) {
		GeneralConfig.setValueAndSave(configSupplier.get(), DOT_JOINER.join(configValue.getPath()), newValue);
	}

	public int getRowWidth() {
		// Widened by 150 pixels to leave room for the label, an 80-pixel widget and a 40-pixel
		// reset button on one row.
		return super.getRowWidth() + 150;
	}

	protected int getScrollbarPosition() {
		// Moves the scrollbar 35 pixels right to sit beside the widened rows.
		return super.getScrollbarPosition() + 15 + 20;
	}

	/**
	 * Returns true if at least one row was written. Rows always compare against the value read
	 * when the list was built, so a second call saves the same rows again.
	 */
	public boolean saveChanged() {
		boolean wasAnythingSaved = false;
		for (GeneralConfigList.Entry entry : this.children()) {
			if (entry instanceof GeneralConfigList.ValueEntry) {
				GeneralConfigList.ValueEntry<?> valueEntry = (GeneralConfigList.ValueEntry<?>) entry;
				if (valueEntry.isChanged()) {
					saveValue(valueEntry.configValue, valueEntry.configSupplier, valueEntry.currentValue);
					wasAnythingSaved = true;
				}
			} else if (entry instanceof GeneralConfigList.CategoryEntry) {
				//nothing to save
			}
		}
		return wasAnythingSaved;
	}

	public abstract static class Entry extends AbstractOptionList.Entry<GeneralConfigList.Entry> {
		/**
		 * Category rows return their heading, value rows the translated setting name.
		 */
		abstract String getTranslatedText();
	}

	@OnlyIn(Dist.CLIENT)
	public class CategoryEntry extends GeneralConfigList.Entry {
		private final String labelText;
		private final int labelWidth;

		CategoryEntry(String name) {
			// Translated and measured once, so render can centre the heading without measuring it
			// each frame.
			this.labelText = I18n.func_135052_a(name);
			this.labelWidth = GeneralConfigList.this.minecraft.field_71466_p.func_78256_a(this.labelText);
		}

		public void render(int index, int y, int x, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTicks) {
			// Centres the heading on the screen width rather than the row, with its text placed 10
			// pixels above the row bottom.
			GeneralConfigList.this.minecraft.field_71466_p.func_211126_b(this.labelText, (float) (GeneralConfigList.this.configGui.width / 2 - this.labelWidth / 2), (float) (y + height - 9 - 1), 16777215);
		}

		@Nonnull
		public List<? extends IGuiEventListener> children() {
			return Collections.emptyList();
		}

		/**
		 * Returning false lets keyboard focus pass over headings, which hold no widget.
		 */
		public boolean changeFocus(boolean focus) {
			return false;
		}

		@Override
		String getTranslatedText() {
			return this.labelText;
		}
	}

	@OnlyIn(Dist.CLIENT)
	public abstract class ValueEntry<T> extends GeneralConfigList.Entry {
		final ForgeConfigSpec.ConfigValue<T> configValue;
		final String text;
		/**
		 * Hash of the value read at construction; isChanged compares against this rather than
		 * against initialValue.
		 */
		final int initialHash;
		final T initialValue;
		final Supplier<ModConfig> configSupplier;
		final LazyLoadBase<Widget> widgetSupplier;
		/**
		 * Working copy, changed by the widget through handleChanged and by the reset button; it
		 * reaches the config only through saveChanged.
		 */
		T currentValue;

		private ValueEntry(ForgeConfigSpec.ConfigValue<T> configValue, Supplier<ModConfig> configSupplier) {
			this.configValue = configValue;
			// The label is the translation of the dotted path, e.g. the path segments "a" and "b"
			// are looked up as "a.b".
			this.text = I18n.func_135052_a(String.join(".", this.configValue.getPath()));
			this.configSupplier = configSupplier;

			T value = configValue.get();
			this.initialValue = value;
			this.currentValue = value;
			// Objects.hashCode gives 0 for null, so a null starting value still yields a hash.
			this.initialHash = Objects.hashCode(value);

			// The widget is built by makeWidget on first request, after the subclass constructor
			// has finished. Render and children both go through this holder and share one widget
			// instance.
			this.widgetSupplier = new LazyLoadBase<>(this::makeWidget);
		}

		protected abstract Widget makeWidget();

		public void render(int index, int y, int x, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTicks) {
			// Places the shared widget at the row origin each frame before drawing. The boolean
			// and double rows replace this with their own layout.
			Widget widget = this.widgetSupplier.func_179281_c();
			widget.x = x;
			widget.y = y;
			widget.render(mouseX, mouseY, partialTicks);
		}

		@Nonnull
		public List<? extends IGuiEventListener> children() {
			// Exposing the widget as the only child lets the list's default input handling route
			// clicks and keys to it.
			return ImmutableList.of(this.widgetSupplier.func_179281_c());
		}

		@Override
		String getTranslatedText() {
			return this.text;
		}

		void handleChanged(T newValue) {
			this.currentValue = newValue;
		}

		public boolean isChanged() {
			// A Boolean row read as true (hash 1231) and toggled to false (hash 1237) counts as
			// changed. If it is toggled back to true it counts as unchanged again.
			return this.initialHash != Objects.hashCode(this.currentValue);
		}
	}

	@OnlyIn(Dist.CLIENT)
	public class BooleanValueEntry extends GeneralConfigList.ValueEntry<Boolean> {
		private final Button btnReset;
		private final boolean defaultValue;

		BooleanValueEntry(ForgeConfigSpec.BooleanValue booleanValue, boolean defaultValue, Supplier<ModConfig> configSupplier) {
			super(booleanValue, configSupplier);
			this.defaultValue = defaultValue;
			// Reset writes the default into the working copy and sets the widget text to the
			// matching on/off translation, so the shown label follows the reset.
			this.btnReset = new Button(0, 0, 40, 20, I18n.func_135052_a("controls.reset"), (btn) -> {
				this.currentValue = this.defaultValue;
				this.widgetSupplier.func_179281_c().setMessage(I18n.func_135052_a(this.currentValue ? "options.on" : "options.off"));
			});
		}

		protected Widget makeWidget() {
			// The option reads the working copy through the getter and reports each toggle through
			// handleChanged.
			return (new BooleanConfigOption(this.text, () -> this.currentValue, this::handleChanged)).createWidget();
		}

		public void render(int index, int y, int x, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTicks) {
			// Draws the setting name at the row's left edge, 4 pixels above the row's vertical
			// middle.
			GeneralConfigList.this.minecraft.field_71466_p.func_211126_b(I18n.func_135052_a(this.text), (float) x, (float) (y + height / 2 - 4), 16777215);

			Widget widget = this.widgetSupplier.func_179281_c();
			widget.setWidth(80);
			// The 80-pixel widget ends 80 pixels before the row's right edge. For example, row x
			// 100 and width 400 give widget x 340, and the reset button then spans 425 to 465.
			widget.x = x + width - (widget.getWidth() + 80);
			// Centres the widget vertically within the list's 20-pixel row height.
			widget.y = y + GeneralConfigList.this.itemHeight / 2 - widget.getHeight() / 2;

			// Text is green when it reads the translated on label and red otherwise.
			if(widget.getMessage().equals(I18n.func_135052_a("options.on")))
				widget.setFGColor(0x00ff00);
			else widget.setFGColor(0xff0000);

			widget.render(mouseX, mouseY, partialTicks);

			this.btnReset.x = widget.x + widget.getWidth() + 5;
			this.btnReset.y = widget.y;
			// Reset is greyed out while the working value already equals the default.
			if (this.currentValue == this.defaultValue) {
				this.btnReset.active = false;
			} else this.btnReset.active = true;
			this.btnReset.render(mouseX, mouseY, partialTicks);
		}

		public boolean mouseClicked(double mouseX, double mouseY, int button) {
			// The toggle gets the click first, and the reset button is tried only if the toggle
			// did not take it.
			if (this.widgetSupplier.func_179281_c().mouseClicked(mouseX, mouseY, button)) {
				return true;
			} else return this.btnReset.mouseClicked(mouseX, mouseY, button);
		}
	}

	@OnlyIn(Dist.CLIENT)
	public class DoubleValueEntry extends GeneralConfigList.ValueEntry<Double> {
		private final Button btnReset;
		private final double defaultValue;

		DoubleValueEntry(ForgeConfigSpec.DoubleValue doubleValue, double defaultValue, Supplier<ModConfig> configSupplier) {
			super(doubleValue, configSupplier);
			this.defaultValue = defaultValue;
			// Besides resetting the working copy, this puts the default's text into the field. If
			// the widget is not a TextFieldWidget, only the working copy changes.
			this.btnReset = new Button(0, 0, 40, 20, I18n.func_135052_a("controls.reset"), (btn) -> {
				this.currentValue = this.defaultValue;
				TextFieldWidget widget = ((this.widgetSupplier.func_179281_c()) instanceof TextFieldWidget) ? ((TextFieldWidget) this.widgetSupplier.func_179281_c()) : null;
				if (widget != null) {
					widget.func_146180_a(currentValue.toString());
				}
			});
		}

		protected Widget makeWidget() {
			// The option reads the working copy through the getter and reports edits through
			// handleChanged.
			return (new DoubleConfigOption(this.text, () -> this.currentValue, this::handleChanged)).createWidget();
		}

		public void render(int index, int y, int x, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTicks) {
			GeneralConfigList.this.minecraft.field_71466_p.func_211126_b(I18n.func_135052_a(this.text), (float) x, (float) (y + height / 2 - 4), 16777215);

			Widget widget = this.widgetSupplier.func_179281_c();
			widget.setWidth(80);
			widget.x = x + width - (widget.getWidth() + 80);
			widget.y = y + GeneralConfigList.this.itemHeight / 2 - widget.getHeight() / 2;

			widget.render(mouseX, mouseY, partialTicks);

			this.btnReset.x = widget.x + widget.getWidth() + 5;
			this.btnReset.y = widget.y;
			// Comparing Double with double unboxes, so this is a numeric test; e.g. a working 32.0
			// against the default 32.0 disables reset.
			if (this.currentValue == this.defaultValue) {
				this.btnReset.active = false;
			} else this.btnReset.active = true;
			this.btnReset.render(mouseX, mouseY, partialTicks);
		}

		public boolean mouseClicked(double mouseX, double mouseY, int button) {
			// Unlike the boolean row, reset is tried first here. Otherwise the click goes to the
			// inherited entry handling, which works over children, i.e. the field.
			if (this.btnReset.mouseClicked(mouseX, mouseY, button)) {
				return true;
			} else return super.mouseClicked(mouseX, mouseY, button);
		}
	}

	@OnlyIn(Dist.CLIENT)
	public class EnumValueEntry<T extends Enum<T>> extends GeneralConfigList.ValueEntry<T> {
		final T[] values;

		EnumValueEntry(ForgeConfigSpec.EnumValue<T> enumValue, Supplier<ModConfig> configSupplier) {
			super(enumValue, configSupplier);
			// Every constant of the starting value's enum, in ordinal order; cycle indexes into
			// this array.
			this.values = this.initialValue.getDeclaringClass().getEnumConstants();
		}

		private int cycle(int ordinal) {
			// Wraps past the last constant, e.g. with three constants ordinal 2 becomes 0. The new
			// index is returned so the option tracks its position.
			int i = (ordinal + 1) % this.values.length;
			this.handleChanged(this.values[i]);
			return i;
		}

		private String getTranslatedText(EnumConfigOption enumOption) {
			// Label is the option's display text followed by the constant's declared name.
			return enumOption.getDisplayString() + currentValue.name();
		}

		protected Widget makeWidget() {
			return (new EnumConfigOption(this.text, this::cycle, this::getTranslatedText, this.currentValue.ordinal())).createWidget();
		}
	}

	public class NotImplementedValueEntry<T> extends GeneralConfigList.ValueEntry<T> {
		NotImplementedValueEntry(ForgeConfigSpec.ConfigValue<T> configValue, Supplier<ModConfig> configSupplier) {
			super(configValue, configSupplier);
		}

		protected Widget makeWidget() {
			// Builds a placeholder toggle whose value is always false. Its label appends the
			// translated "argument.criteria.invalid" message, filled with this row's text.
			Widget widget = (new BooleanConfigOption(this.text, () -> false, this::handleChanged) {
				public String getTranslatedName() {
					return this.getDisplayString() + I18n.func_135052_a("argument.criteria.invalid", NotImplementedValueEntry.this.getTranslatedText());
				}
			}).createWidget();
			// 16711680 equals 0xff0000, the colour the boolean rows use for off.
			widget.setFGColor(16711680);
			return widget;
		}

		private void handleChanged(Boolean ignored) {
		}
	}
}
