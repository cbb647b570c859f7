/*
 * Shows an editable list screen built from a caller-supplied TreeMap of names to
 * ResourceLocations, drawn as a DefaultTeamConfigList under two centred text rows. The breadcrumb
 * starts as the translated TITLE_SCREEN text followed by the given subtitle, so it renders as, for
 * example, Title > Sub. The done button calls saveChanged on the list and then
 * minecraft.func_147108_a with parentScreen. The back button makes only the second call, skipping
 * saveChanged.
 */
package com.teldebex.vsmobs.client.gui.config;

import com.teldebex.vsmobs.client.gui.config.list.DefaultTeamConfigList;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.config.GuiButtonExt;

public final class DefaultTeamListConfigGui extends Screen {
    public static final String TITLE_SCREEN = "config.vsmobs.defaultteam.title";
    private final List<String> breadcrumbList = new ArrayList<>();
    private final Screen parentScreen;
    private DefaultTeamConfigList configOptionList;
    /**
     * Kept so that init can build a new list from the same map every time it runs.
     */
    private TreeMap<String, ResourceLocation> configList;
    private String SubTitle;

    public DefaultTeamListConfigGui(Minecraft minecraft, Screen parentScreen, String subTitle, TreeMap<String, ResourceLocation> configList) {
        super(parentScreen.getTitle());

        this.minecraft = minecraft;
        this.parentScreen = parentScreen;

        this.SubTitle = subTitle;
        this.configList = configList;

        breadcrumbList.clear();

        pushBreadcrumbList(I18n.func_135052_a(TITLE_SCREEN));
        pushBreadcrumbList(this.SubTitle);
    }

    public void pushBreadcrumbList(String element) {
        this.breadcrumbList.add(element);
    }

    /**
     * Removes and returns the newest breadcrumb, or returns an empty string when the list is
     * empty.
     */
    public String popBreadcrumbList() {
        String lastElement = "";

        if (this.breadcrumbList.size() == 0)
            return lastElement;

        int lastIdx = this.breadcrumbList.size() - 1;
        lastElement = this.breadcrumbList.get(lastIdx);
        this.breadcrumbList.remove(lastIdx);

        return lastElement;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        this.renderBackground();

        // The text rows and super.render come after the list, so the headings and buttons are
        // drawn over it.
        this.configOptionList.render(mouseX, mouseY, partialTicks);

        // draw main screen title
        drawCenteredString(this.minecraft.field_71466_p, this.title.func_150254_d(), this.width / 2, 8, 0xFFFFFF);

        // draw sub screen title
        drawCenteredString(this.minecraft.field_71466_p, String.join(" > ", this.breadcrumbList), this.width / 2, 24, 0xFFFFFF);

        super.render(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void init() {
        super.init();

        // Two 100-wide buttons sit 10 pixels on either side of the centre; on a 320-wide screen
        // done spans x 50 to 150 and back spans x 170 to 270.
        int halfWidth = this.width / 2;
        int btnPosY = this.height - 29;
        int btnSizeWidth = 100;
        int btnSizeHeight = 20;

        this.addButton(new GuiButtonExt(halfWidth - 110, btnPosY, btnSizeWidth, btnSizeHeight, I18n.func_135052_a("gui.done"), guiButtonExt -> {
            // configOptionList is read when the button is clicked, not when the lambda is created,
            // so assigning it later in init is enough.
            this.configOptionList.saveChanged();
            minecraft.func_147108_a(this.parentScreen);
        }));

        this.addButton(new GuiButtonExt(halfWidth + 10, btnPosY, btnSizeWidth, btnSizeHeight, I18n.func_135052_a("gui.back"), guiButtonExt -> minecraft.func_147108_a(this.parentScreen)));

        // Rebuilt on each init from configList and added to children so it gets input events.
        this.configOptionList = new DefaultTeamConfigList(this, this.minecraft, this.configList);
        this.children.add(this.configOptionList);
    }

    @Override
    public void tick() {
        super.tick();
    }
}
