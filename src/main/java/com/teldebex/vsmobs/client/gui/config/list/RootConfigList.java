/*
 * Builds the mod's top-level config menu: a list with one button row per category screen, each
 * opening that screen when clicked. The constructor creates all six category screens up front,
 * passing the root screen to each. It wraps each title key and screen in a ConfigScreenInfo and
 * adds a ConfigEntry for them in that order. Rows keep no state besides their button.
 */
package com.teldebex.vsmobs.client.gui.config.list;

import com.teldebex.vsmobs.client.gui.config.DefaultTeamCategoryConfigGui;
import com.teldebex.vsmobs.client.gui.config.GeneralConfigGui;
import com.teldebex.vsmobs.client.gui.config.GroupSettingCategoryConfigGui;
import com.teldebex.vsmobs.client.gui.config.IncludeMobsCategoryConfigGui;
import com.teldebex.vsmobs.client.gui.config.RootConfigGui;
import com.teldebex.vsmobs.client.gui.config.SummonSettingCategoryConfigGui;
import com.teldebex.vsmobs.client.gui.config.TeamSettingConfigGui;
import com.google.common.collect.ImmutableList;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.list.AbstractOptionList;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RootConfigList extends AbstractOptionList<RootConfigList.Entry>
{
	private final LinkedList<ConfigScreenInfo> ConfigScreens = new LinkedList<ConfigScreenInfo>();
	private final RootConfigGui configMainScreen;
	private int maxListLabelWidth;

	public RootConfigList(RootConfigGui controls, Minecraft mcIn)
	{
		// Rows are 30 pixels tall and lie between y 40 and 32 pixels above the screen bottom.
		super(mcIn, controls.width, controls.height, 40, controls.height - 32, 30);
		this.configMainScreen = controls;
		
		ConfigScreens.clear();
		
		ConfigScreens.add(new ConfigScreenInfo("config.vsmobs.general.title", new GeneralConfigGui(mcIn, controls)));
		ConfigScreens.add(new ConfigScreenInfo("config.vsmobs.teamsetting.title", new TeamSettingConfigGui(mcIn, controls)));
		ConfigScreens.add(new ConfigScreenInfo("config.vsmobs.includemobs.title", new IncludeMobsCategoryConfigGui(mcIn, controls)));
		ConfigScreens.add(new ConfigScreenInfo("config.vsmobs.groupsetting.title", new GroupSettingCategoryConfigGui(mcIn, controls)));
		ConfigScreens.add(new ConfigScreenInfo("config.vsmobs.defaultteam.title", new DefaultTeamCategoryConfigGui(mcIn, controls)));
		ConfigScreens.add(new ConfigScreenInfo("config.vsmobs.summonsetting.title", new SummonSettingCategoryConfigGui(mcIn, controls)));
		
		// Entries appear in the insertion order of ConfigScreens.
		ConfigScreens.forEach(configScr -> this.addEntry(new ConfigEntry(configScr, this.minecraft)));
	}

	@Override
	protected int getScrollbarPosition() {
		// Shifts the scrollbar 35 pixels right of its default spot.
		return super.getScrollbarPosition() + 15 + 20;
	}

	@Override
	public int getRowWidth() {
		return super.getRowWidth() + 32;
	}

	/**
	 * Pairs a translation key for the button label with the screen the button opens.
	 */
	public class ConfigScreenInfo {
		public final String configTitleKey;
		public final Screen configScreen;
		public ConfigScreenInfo(String titleKey, Screen screen) {
			this.configTitleKey = titleKey;
			this.configScreen = screen;
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static abstract class Entry extends AbstractOptionList.Entry<RootConfigList.Entry> {
	}

	@OnlyIn(Dist.CLIENT)
	public class ConfigEntry extends RootConfigList.Entry
	{
		private final String configTitleKey;
		private final Screen configScreen;
		private final Minecraft minecraft;
		private final Button btnMoveToConfigScreen;
		
		private ConfigEntry(ConfigScreenInfo screenInfo, Minecraft mc)
		{
			this.configScreen = screenInfo.configScreen;
			this.configTitleKey = screenInfo.configTitleKey;
			this.minecraft = mc;
			this.btnMoveToConfigScreen = new Button(0, 0, 200, 20, I18n.func_135052_a(this.configTitleKey), (btn) -> {
				// The screen object was created once in the RootConfigList constructor and is
				// reused on every click.
				this.minecraft.func_147108_a(this.configScreen);
			});
		}

		public void render(int idx, int py, int px, int w, int h,
				int mx, int my, boolean hover, float ticks) {
			// Centered horizontally in the list
			btnMoveToConfigScreen.x = RootConfigList.this.width / 2 - btnMoveToConfigScreen.getWidth()/2;
			// With 30-pixel rows and a 20-pixel button this leaves 5 pixels above and below.
			btnMoveToConfigScreen.y = py + RootConfigList.this.itemHeight / 2 - btnMoveToConfigScreen.getHeight() / 2;
			
			btnMoveToConfigScreen.render(mx, my, ticks);
		}

		public List<? extends IGuiEventListener> children() {
			// The button is the only child, so focus and event handling see just it.
			return ImmutableList.of(this.btnMoveToConfigScreen);
		}
		
		public boolean mouseClicked(double mouseX, double mouseY, int button) {
            // Click and release both go straight to the button; the rest of the row does nothing.
            return btnMoveToConfigScreen.mouseClicked(mouseX, mouseY, button);
        }
		
		public boolean mouseReleased(double mouseX, double mouseY, int button) {
            return btnMoveToConfigScreen.mouseReleased(mouseX, mouseY, button);
        }

	}
}
