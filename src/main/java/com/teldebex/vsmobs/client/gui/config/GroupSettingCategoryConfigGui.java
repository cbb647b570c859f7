/*
 * Shows the group-setting category screen: a GroupSettingCategoryConfigList drawn under the parent
 * screen's title and a breadcrumb row. The breadcrumb starts with the translated TITLE_SCREEN text
 * and is joined with " > " each frame. One centred done button calls minecraft.func_147108_a with
 * parentScreen.
 */
package com.teldebex.vsmobs.client.gui.config;

import com.teldebex.vsmobs.client.gui.config.list.GroupSettingCategoryConfigList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;

public final class GroupSettingCategoryConfigGui extends Screen {

	/**
	 * 超類中有一帶標題字串
	 *   若不需要自定義, 可刪此,
	 *   直接呼叫父親 title 即可
	 */
	public static final String TITLE_SCREEN = "config.vsmobs.groupsetting.title";
	private final List<String> breadcrumbList = new ArrayList<>();
	private final Screen parentScreen;
	private GroupSettingCategoryConfigList configOptionList;

	public GroupSettingCategoryConfigGui(Minecraft minecraft, Screen parentScreen)
	{
		// The top text row shows the parent's title; TITLE_SCREEN appears only as the first
		// breadcrumb.
		super(parentScreen.getTitle());
		this.minecraft = minecraft;
		this.parentScreen = parentScreen;

		/// 初始化 breadcrumb
		this.breadcrumbList.clear();
		this.pushBreadcrumbList(I18n.func_135052_a(TITLE_SCREEN));
	}

	public void pushBreadcrumbList(String element) {
		this.breadcrumbList.add(element);
	}

	/**
	 * Pops the newest breadcrumb, returning an empty string rather than failing on an empty list.
	 */
	public String popBreadcrumbList(){
		String lastElement = "";
		if(breadcrumbList.size() == 0)
			return lastElement;

		final int lastIdx = breadcrumbList.size() - 1;
		lastElement = breadcrumbList.get(lastIdx);
		breadcrumbList.remove(lastIdx);

		return lastElement;
	}

	@Override
	public void render(int mouseX, int mouseY, float partialTicks) {
		// Draw order keeps the titles and, through super.render, the button above the list.
		this.renderBackground();
		this.configOptionList.render(mouseX, mouseY, partialTicks);
		// draw main screen title
		drawCenteredString(this.minecraft.field_71466_p, this.title.func_150254_d(), this.width / 2, 8, 0xFFFFFF);

		// draw sub screen title
		drawCenteredString(this.minecraft.field_71466_p, String.join(" > ", this.breadcrumbList), this.width / 2, 24, 0xFFFFFF);
		super.render(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void init() {
		// A fresh list is built on each init; adding it to children lets it receive input.
		this.configOptionList = new GroupSettingCategoryConfigList(this, this.minecraft);
		this.children.add(this.configOptionList);
		// 150 wide at width / 2 - 75, so the button is centred; a 320-wide screen places it at x
		// 85 to 235, 9 pixels above the bottom.
		this.addButton(new Button(this.width / 2 - 75, this.height - 29, 150, 20, I18n.func_135052_a("gui.done"), button -> minecraft.func_147108_a(this.parentScreen)));

	}

	@Override
	public void tick() {
		super.tick();
	}

}
