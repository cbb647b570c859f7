/*
 * Builds a scrolling list with one button row per key in DefaultTeamConfig.getData(). Each row
 * opens a DefaultTeamListConfigGui for that key's name-to-ResourceLocation map. The constructor
 * first collects a ConfigScreenInfo (label plus target screen) for every key, then turns each one
 * into a ConfigEntry. All target screens are created up front, with the owning
 * DefaultTeamCategoryConfigGui as their parent. Each row centres its 200-wide button during render
 * and passes clicks only to that button.
 */
package com.teldebex.vsmobs.client.gui.config.list;

import com.teldebex.vsmobs.client.gui.config.DefaultTeamCategoryConfigGui;
import com.teldebex.vsmobs.client.gui.config.DefaultTeamListConfigGui;
import com.teldebex.vsmobs.config.DefaultTeamConfig;
import com.google.common.collect.ImmutableList;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.list.AbstractOptionList;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DefaultTeamCategoryConfigList extends AbstractOptionList<DefaultTeamCategoryConfigList.Entry> {
    private final LinkedList<ConfigScreenInfo> ConfigScreens;
    public final DefaultTeamCategoryConfigGui configMainScreen;

    public DefaultTeamCategoryConfigList(final DefaultTeamCategoryConfigGui controls, final Minecraft mcIn) {
        // Rows are 30 high, and the list spans from y 40 down to 32 above the screen bottom.
        super(mcIn, controls.width, controls.height, 40, controls.height - 32, 30);

        this.ConfigScreens = new LinkedList<>();
        this.configMainScreen = controls;

        // Iterating this LinkedHashMap gives keys in insertion order, so rows appear in the order
        // getData inserted them.
        LinkedHashMap<String, TreeMap<String, ResourceLocation>> entityResourceList = DefaultTeamConfig.getData();

        entityResourceList.forEach((key, config) -> {
            String title = key;
            // The key "minecraft" becomes "Minecraft Mobs", and any other key such as "foo"
            // becomes "Mod: foo".
            if ("minecraft".equals(title)) {
                title = "Minecraft Mobs";
            } else {
                title = "Mod: " + title;
            }

            // The label is also passed as the target screen's subtitle, so it becomes that
            // screen's second breadcrumb.
            this.ConfigScreens.add(new ConfigScreenInfo(title, new DefaultTeamListConfigGui(mcIn, controls, title, config)));
        });
        this.ConfigScreens.forEach(configScr -> this.addEntry(new ConfigEntry(configScr, mcIn)));
    }

    @Override
    protected int getScrollbarPosition() {
        // Moves the scrollbar 35 pixels to the right of the default position.
        return super.getScrollbarPosition() + 15 + 20;
    }

    @Override
    public int getRowWidth() {
        // Widens rows by 32 beyond the default.
        return super.getRowWidth() + 32;
    }

    /**
     * Pairs a row label with the screen that its button opens.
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
    public static abstract class Entry extends AbstractOptionList.Entry<DefaultTeamCategoryConfigList.Entry> {
    }

    @OnlyIn(Dist.CLIENT)
    public class ConfigEntry extends DefaultTeamCategoryConfigList.Entry {
        private final String configTitleKey;
        private final Screen configScreen;
        private final Minecraft minecraft;
        private final Button btnMoveToConfigScreen;

        private ConfigEntry(ConfigScreenInfo screenInfo, Minecraft mc) {
            this.configScreen = screenInfo.configScreen;
            this.configTitleKey = screenInfo.configTitleKey;
            this.minecraft = mc;

            // Created at 0,0 with size 200 by 20; render sets the real position on every frame.
            this.btnMoveToConfigScreen = new Button(0, 0, 200, 20, I18n.func_135052_a(this.configTitleKey),
                    (btn) -> mc.func_147108_a(this.configScreen)
            );
        }

        public void render(int index, int y, int x, int rowWidth, int rowHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {

            // Centred across the whole list width, not the row: x equals width/2 - 100.
            this.btnMoveToConfigScreen.x = DefaultTeamCategoryConfigList.this.width / 2 - this.btnMoveToConfigScreen.getWidth() / 2;
            // Centres vertically within the row: with itemHeight 30 and a height of 20, the button
            // sits at y + 5.
            this.btnMoveToConfigScreen.y = y + DefaultTeamCategoryConfigList.this.itemHeight / 2 - this.btnMoveToConfigScreen.getHeight() / 2;
            this.btnMoveToConfigScreen.render(mouseX, mouseY, partialTicks);
        }

        public List<? extends IGuiEventListener> children() {
            return ImmutableList.of(this.btnMoveToConfigScreen);
        }

        /**
         * Only the single button can take a click; the row returns whatever the button reports.
         */
        @Override
        public boolean mouseClicked(double x, double y, int type) {
            return this.btnMoveToConfigScreen.mouseClicked(x, y, type);
        }

        public boolean mouseReleased(double x, double y, int type) {
            return this.btnMoveToConfigScreen.mouseReleased(x, y, type);
        }
    }
}
