/*
 * Shows the team-settings screen: a TeamSettingConfigList under a one-crumb breadcrumb, with a
 * done button and a back button. The done button calls the list's saveChanged and then returns to
 * the parent screen. The back button only returns. init creates both buttons and then the list,
 * and render draws the list before the title and breadcrumb text. The button lambdas read
 * configOptionList only when clicked, so assigning the list after the buttons causes no problem.
 */
package com.teldebex.vsmobs.client.gui.config;

import com.teldebex.vsmobs.client.gui.config.list.TeamSettingConfigList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.client.config.GuiButtonExt;

public final class TeamSettingConfigGui extends Screen {

    /**
     * A separate team-settings title key from the one the summon screens use.
     */
    public final static String TITLE_SCREEN = "config.vsmobs.teamsetting.title";

    private final List<String> breadcrumbList = new ArrayList<>();

    private final Screen parentScreen;
    private TeamSettingConfigList configOptionList;

    public TeamSettingConfigGui(Minecraft minecraft, Screen parentScreen) {
        super(parentScreen.getTitle());
        this.minecraft = minecraft;
        this.parentScreen = parentScreen;
        this.breadcrumbList.clear();
        // Seeds the breadcrumb with just the translated title.
        this.pushBreadcrumbList(I18n.func_135052_a(TITLE_SCREEN));
    }


    public void pushBreadcrumbList(String element) {
        this.breadcrumbList.add(element);
    }

    /**
     * Pops the last crumb, returning an empty string when the trail is empty.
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

        this.configOptionList.render(mouseX, mouseY, partialTicks);

        //表示タイトル及びinfoを表示
        this.drawCenteredString(minecraft.field_71466_p, this.title.func_150254_d(), this.width / 2, 8, 0xFFFFFF);
        this.drawCenteredString(minecraft.field_71466_p, String.join(" > ", breadcrumbList), this.width / 2, 24, 0xFFFFFF);

        super.render(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void init() {
        super.init();

        final int halfWidth = this.width / 2;
        final int btnPosY = this.height - 29;
        final int btnSizeWidth = 100;
        // The buttons are 100 by 20, at halfWidth-110 and halfWidth+10, so they sit 20 pixels
        // apart and centred.
        final int btnSizeHeight = 20;

        //OK、Done
        this.addButton(new GuiButtonExt(
                halfWidth - 110, btnPosY, btnSizeWidth, btnSizeHeight, I18n.func_135052_a("gui.done"),
                (button -> {
                    // Saves before switching to the parent screen, which is what separates done
                    // from back.
                    this.configOptionList.saveChanged();
                    minecraft.func_147108_a(this.parentScreen);
                })));

        //戻る
        this.addButton(new GuiButtonExt(
                halfWidth + 10, btnPosY, btnSizeWidth, btnSizeHeight, I18n.func_135052_a("gui.back"),
                (button -> {
                    // Back skips saveChanged, so the list's unsaved choices are discarded.
                    minecraft.func_147108_a(this.parentScreen);
                })));

        // Created with the current screen size on each init call, then added to children for
        // input.
        this.configOptionList = new TeamSettingConfigList(this, minecraft);

        this.children.add(this.configOptionList);
    }

    @Override
    public void tick() {

        super.tick();
    }
}
