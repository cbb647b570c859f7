/*
 * Edits the summon settings for one entity in a SummonSettingDetailConfigList, under a three-crumb
 * breadcrumb. init adds a done button that saves through the list and returns to the parent
 * screen, and a back button that returns without saving. Both button lambdas read configOptionList
 * when they are clicked, not when they are created, so the list being assigned after the buttons
 * still works. render draws the list and then the title and breadcrumb, and it needs init to have
 * run.
 */
package com.teldebex.vsmobs.client.gui.config;

import com.teldebex.vsmobs.client.gui.config.list.SummonSettingDetailConfigList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.config.GuiButtonExt;

public final class SummonSettingDetailConfigGui extends Screen {

    public final static String TITLE_SCREEN = "config.vsmobs.summonsetting.title";

    private final List<String> breadcrumbList = new ArrayList<>();

    private final Screen parentScreen;
    private SummonSettingDetailConfigList configOptionList;
    /**
     * The entity whose settings are edited; passed to each new list built in init.
     */
    private final ResourceLocation entityResource;

    public SummonSettingDetailConfigGui(Minecraft minecraft, Screen parentScreen, String subTitle, String subTitle2, ResourceLocation entityResource) {
        super(parentScreen.getTitle());
        this.minecraft = minecraft;
        this.parentScreen = parentScreen;
        this.entityResource = entityResource;
        this.breadcrumbList.clear();
        this.pushBreadcrumbList(I18n.func_135052_a(TITLE_SCREEN));
        this.pushBreadcrumbList(I18n.func_135052_a(subTitle));
        // Gives three crumbs, for example "T > S1 > S2" for title T and subtitles S1 and S2.
        this.pushBreadcrumbList(I18n.func_135052_a(subTitle2));
    }

    public void pushBreadcrumbList(String element) {
        this.breadcrumbList.add(element);
    }

    /**
     * Removes and returns the last crumb, or returns an empty string when the trail is empty.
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
        // The 20-high buttons are placed 29 above the bottom edge, which leaves 9 pixels beneath
        // them.
        final int btnPosY = this.height - 29;
        // With width 100, the done button spans halfWidth-110 to halfWidth-10 and the back button
        // spans halfWidth+10 to halfWidth+110, so the pair is centred with a 20-pixel gap.
        final int btnSizeWidth = 100;
        final int btnSizeHeight = 20;

        //OK
        this.addButton(new GuiButtonExt(
                halfWidth - 110, btnPosY, btnSizeWidth, btnSizeHeight, I18n.func_135052_a("gui.done"),
                (button -> {
                    // Changes are written before leaving; if this call were removed, the done
                    // button would act the same as the back button.
                    this.configOptionList.saveChanged();
                    minecraft.func_147108_a(this.parentScreen);
                })));

        //戻る
        this.addButton(new GuiButtonExt(
                halfWidth + 10, btnPosY, btnSizeWidth, btnSizeHeight, I18n.func_135052_a("gui.back"),
                (button -> {
                    // Leaves without calling saveChanged, so any edits held only in the list are
                    // dropped.
                    minecraft.func_147108_a(this.parentScreen);
                })));

        // Built after the buttons and added to children so it receives input; render would fail if
        // this assignment were skipped.
        this.configOptionList = new SummonSettingDetailConfigList(this, minecraft, this.entityResource);
        this.children.add(this.configOptionList);
    }

    @Override
    public void tick() {

        super.tick();
    }
}
