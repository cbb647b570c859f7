/*
 * Shows one summon-settings list screen: a SummonMobsConfigList built from the given
 * name-to-ResourceLocation map, with a two-part breadcrumb under the title and a single done
 * button that returns to the parent screen. The constructor fills the breadcrumb with the
 * summon-settings title key and the given subtitle, each passed through I18n.func_135052_a. init
 * creates the list and the button, and render draws the list and then the two text lines. render
 * uses the list that init creates, so init must run before the first render.
 */
package com.teldebex.vsmobs.client.gui.config;

import com.teldebex.vsmobs.client.gui.config.list.SummonMobsConfigList;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

public final class SummonMobsListConfigGui extends Screen {

    public final static String TITLE_SCREEN = "config.vsmobs.summonsetting.title";

    private final List<String> breadcrumbList = new ArrayList<>();

    private final Screen parentScreen;
    private SummonMobsConfigList configOptionList;
    /**
     * The same map instance given to the constructor; it is handed to a new SummonMobsConfigList
     * each time init runs.
     */
    private final TreeMap<String, ResourceLocation> configs;

    public SummonMobsListConfigGui(Minecraft minecraft, Screen parentScreen, String subTitle, TreeMap<String, ResourceLocation> configs) {
        super(parentScreen.getTitle());
        this.minecraft = minecraft;
        this.parentScreen = parentScreen;
        this.breadcrumbList.clear();
        this.pushBreadcrumbList(I18n.func_135052_a(TITLE_SCREEN));
        this.pushBreadcrumbList(I18n.func_135052_a(subTitle));
        this.configs = configs;
    }

    public void pushBreadcrumbList(String element) {
        this.breadcrumbList.add(element);
    }

    /**
     * Treats breadcrumbList as a stack: removes and returns the last crumb, or returns an empty
     * string and changes nothing when the trail is empty.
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
        renderBackground();

        // The list is drawn first, so the title at y 8 and the breadcrumb at y 24 paint over it.
        this.configOptionList.render(mouseX, mouseY, partialTicks);

        //表示タイトル及びinfoを表示
        this.drawCenteredString(minecraft.field_71466_p, this.title.func_150254_d(), this.width / 2, 8, 0xFFFFFF);
        // Crumbs are joined in push order, so a title A and subtitle B show as "A > B".
        this.drawCenteredString(minecraft.field_71466_p, String.join(" > ", breadcrumbList), this.width / 2, 24, 0xFFFFFF);

        super.render(mouseX, mouseY, partialTicks);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init() {
        // A new list is built on every init call so it takes the screen's current width and
        // height. Adding it to children lets it receive mouse and key input.
        this.configOptionList = new SummonMobsConfigList(this, minecraft, configs);
        this.children.add(this.configOptionList);

        //完了
        this.addButton(new Button(this.width / 2 - 75, this.height - 29, 150, 20, I18n.func_135052_a("gui.done"), button -> minecraft.func_147108_a(this.parentScreen)));

    }

    @Override
    public void tick() {

        super.tick();
    }
}
