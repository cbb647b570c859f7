/*
 * Top-level config screen titled by the translation of TITLE_SCREEN, showing a RootConfigList and
 * one centred done button that calls minecraft.func_147108_a with parentScreen. Unlike the
 * sub-screens, it draws no breadcrumb row.
 */
package com.teldebex.vsmobs.client.gui.config;

import com.teldebex.vsmobs.client.gui.config.list.RootConfigList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RootConfigGui extends Screen {

	public static final String TITLE_SCREEN = "config.vsmobs.title";
	private final Screen parentScreen;
	private RootConfigList configMain;

	public RootConfigGui(Minecraft minecraft, Screen parentScreen) {
		super(new TranslationTextComponent(TITLE_SCREEN));
		this.minecraft = minecraft;
		this.parentScreen = parentScreen;
	}

	@Override
	protected void init() {
		// A new list is made on every init and added to children so it receives input events.
		this.configMain = new RootConfigList(this, this.minecraft);
		this.children.add(this.configMain);
		// The button is 150 wide at width / 2 - 75, so it is centred; at width 320 it spans x 85
		// to 235.
		this.addButton(new Button(this.width / 2 - 75, this.height - 29, 150, 20,
				I18n.func_135052_a("gui.done"),
				button -> minecraft.func_147108_a(this.parentScreen)));
	}

	/**
	 * Both input overrides pass events straight to Screen without adding behaviour.
	 */
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {

		return super.mouseClicked(mouseX, mouseY, button);
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		return super.keyPressed(keyCode, scanCode, modifiers);
	}

	@Override
	public void render(int mouseX, int mouseY, float partialTicks) {
		// Background, then list, then the title at y 8; super.render comes last so the button is
		// drawn over the list.
		this.renderBackground();
		this.configMain.render(mouseX, mouseY, partialTicks);
		this.drawCenteredString(this.font, this.title.func_150254_d(), this.width / 2, 8, 0xFFFFFF);

		super.render(mouseX, mouseY, partialTicks);
	}


}
