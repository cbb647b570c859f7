/*
 * Shows the top summon-settings screen: a SummonSettingCategoryConfigList, a one-crumb breadcrumb
 * under the title, and a done button that returns to the parent screen. The constructor sets up
 * the breadcrumb. init builds the list and the button, and render draws the list first and then
 * the title and breadcrumb text. render reads the list that init assigns, so init has to run
 * first.
 */
package com.teldebex.vsmobs.client.gui.config;

import com.teldebex.vsmobs.client.gui.config.list.SummonSettingCategoryConfigList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;

public final class SummonSettingCategoryConfigGui extends Screen {

    public final static String TITLE_SCREEN = "config.vsmobs.summonsetting.title";

    private final List<String> breadcrumbList = new ArrayList<>();

    private final Screen parentScreen;
    /**
     * Assigned only in init and read by render.
     */
    private SummonSettingCategoryConfigList configOptionList;

    public SummonSettingCategoryConfigGui(Minecraft minecraft, Screen parentScreen) {
        super(parentScreen.getTitle());
        this.minecraft = minecraft;
        this.parentScreen = parentScreen;
        this.breadcrumbList.clear();
        // Only the translated summon-settings title is pushed, so the breadcrumb line shows a
        // single crumb with no " > " separator.
        this.pushBreadcrumbList(I18n.func_135052_a(TITLE_SCREEN));
    }

    public void pushBreadcrumbList(String element) {
        this.breadcrumbList.add(element);
    }

    /**
     * Removes and returns the last crumb, or returns an empty string when there are none.
     */
    public String popBreadcrumbList() {
        String lastElement = "";
        if (this.breadcrumbList.size() == 0) {
            return lastElement;
        }

        int lastIdx = this.breadcrumbList.size() - 1;

        lastElement = this.breadcrumbList.get(lastIdx);
        this.breadcrumbList.remove(lastIdx);

        return lastElement;
    }

    @Override
    public void render(final int mouseX, final int mouseY, final float partialTicks) {
        this.renderBackground();

        // Drawn before the text so that the title and breadcrumb stay visible on top of the list.
        this.configOptionList.render(mouseX, mouseY, partialTicks);

        //表示タイトル及びinfoを表示
        this.drawCenteredString(minecraft.field_71466_p, this.title.func_150254_d(), this.width / 2, 8, 0xFFFFFF);
        this.drawCenteredString(minecraft.field_71466_p, String.join(" > ", breadcrumbList), this.width / 2, 24, 0xFFFFFF);

        super.render(mouseX, mouseY, partialTicks);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init() {
        // Rebuilt on each init call using the current screen size, then registered in children so
        // it receives input.
        this.configOptionList = new SummonSettingCategoryConfigList(this, minecraft);
        this.children.add(this.configOptionList);

        //完了
        this.addButton(new Button(this.width / 2 - 75, this.height - 29, 150, 20, I18n.func_135052_a("gui.done"), button -> minecraft.func_147108_a(this.parentScreen)));

    }

    @Override
    public void tick() {

        super.tick();
    }
}
