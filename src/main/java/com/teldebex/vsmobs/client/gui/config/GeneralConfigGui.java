/*
 * Shows the general config screen: a GeneralConfigList under the parent's title and a breadcrumb
 * row holding the translated TITLE_SCREEN text. The done button calls saveChanged on the list
 * before calling minecraft.func_147108_a with parentScreen. The back button makes only that second
 * call, so edits are not saved through it.
 */
package com.teldebex.vsmobs.client.gui.config;

import com.teldebex.vsmobs.client.gui.config.list.GeneralConfigList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.client.config.GuiButtonExt;

public final class GeneralConfigGui extends Screen {
    public static final String TITLE_SCREEN = "config.vsmobs.general.title";
    private final List<String> breadcrumbList = new ArrayList<>();
    private final Screen parentScreen;
    private GeneralConfigList configOptionList;

    public GeneralConfigGui(Minecraft minecraft, Screen parentScreen) {
        super(parentScreen.getTitle());

        this.minecraft = minecraft;
        this.parentScreen = parentScreen;

        this.breadcrumbList.clear();

        this.pushBreadcrumbList(I18n.func_135052_a(TITLE_SCREEN));
    }

    public void pushBreadcrumbList(String element) {
        this.breadcrumbList.add(element);
    }

    /**
     * Removes and returns the last breadcrumb, or returns an empty string when there is none.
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

        // The list is drawn before the text rows at y 8 and 24, and super.render comes last so the
        // buttons stay on top.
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

        // Buttons are 100 wide with a 20-pixel gap centred on the screen; at width 320, done
        // covers x 50 to 150 and back covers x 170 to 270.
        int halfWidth = this.width / 2;
        int btnPosY = this.height - 29;
        int btnSizeWidth = 100;
        int btnSizeHeight = 20;

        this.addButton(new GuiButtonExt(halfWidth - 110, btnPosY, btnSizeWidth, btnSizeHeight, I18n.func_135052_a("gui.done"), guiButtonExt -> {
            // The lambda reads configOptionList when clicked, after init has assigned it further
            // down.
            this.configOptionList.saveChanged();
            this.minecraft.func_147108_a(this.parentScreen);
        }));

        this.addButton(new GuiButtonExt(halfWidth + 10, btnPosY, btnSizeWidth, btnSizeHeight, I18n.func_135052_a("gui.back"), guiButtonExt -> {
            this.minecraft.func_147108_a(this.parentScreen);
        }));

        // A new list is created on every init and registered in children so it receives mouse and
        // key events.
        this.configOptionList = new GeneralConfigList(this, this.minecraft);
        this.children.add(this.configOptionList);
    }

    @Override
    public void tick() {
        super.tick();
    }
}
