/*
 * Builds the top level of a client-side settings list, with one row per group returned by
 * SummonSettingConfig.getData(). Each row holds a single button that opens a
 * SummonMobsListConfigGui for that group's map. The constructor creates every target screen up
 * front while walking the data, stores each with its title in a ConfigScreenInfo, then adds one
 * ConfigEntry per info. Rows place their button on each render call and pass mouse presses and
 * releases straight to it.
 */
package com.teldebex.vsmobs.client.gui.config.list;

import com.teldebex.vsmobs.client.gui.config.SummonMobsListConfigGui;
import com.teldebex.vsmobs.client.gui.config.SummonSettingCategoryConfigGui;
import com.teldebex.vsmobs.config.SummonSettingConfig;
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
public class SummonSettingCategoryConfigList extends AbstractOptionList<SummonSettingCategoryConfigList.Entry>
{
    public class ConfigScreenInfo {
        public final String configTitleKey;
        public final Screen configScreen;

        public ConfigScreenInfo(String titleKey, Screen screen) {
            this.configTitleKey = titleKey;
            this.configScreen = screen;
        }
    }

    /**
     * Holds title and screen pairs in the order the LinkedHashMap yields them, which is also the
     * order the rows are added.
     */
    private final LinkedList<ConfigScreenInfo> ConfigScreens = new LinkedList<>();
    public final SummonSettingCategoryConfigGui configMainScreen;

    public SummonSettingCategoryConfigList(SummonSettingCategoryConfigGui controls, Minecraft mcIn)
    {
        // Same geometry as the mob list: rows from y 40 to 32 pixels above the bottom, each 30
        // pixels high.
        super(mcIn, controls.width, controls.height, 40, controls.height-32, 30);
        this.configMainScreen = controls;

        LinkedHashMap<String, TreeMap<String, ResourceLocation>> entityResourceList = SummonSettingConfig.getData();

        entityResourceList.forEach((key, config) -> {
            String title = key;
            // The group key becomes the title, so "minecraft" gives "Minecraft Mobs" and any other
            // key k gives "Mod: k". The same string serves as the button's label key and as the
            // title handed to the list screen.
            if("minecraft".equals(title)) title = "Minecraft Mobs"; else title = "Mod: " + title;

            ConfigScreens.add(new ConfigScreenInfo(title, new SummonMobsListConfigGui(mcIn, controls, title, config)));
        });

        ConfigScreens.forEach((configScr) -> {addEntry(new ConfigEntry(configScr, mcIn));});
    }

    @Override
    protected int getScrollbarPosition()
    {
        // Puts the scrollbar 35 pixels right of the default, beyond the 32 pixels added to the row
        // width below.
        return super.getScrollbarPosition() + 15 + 20;
    }

    @Override
    public int getRowWidth()
    {
        return super.getRowWidth() + 32;
    }

    @OnlyIn(Dist.CLIENT)
    public static abstract class Entry extends AbstractOptionList.Entry<SummonSettingCategoryConfigList.Entry>
    {
    }

    @OnlyIn(Dist.CLIENT)
    public class ConfigEntry extends SummonSettingCategoryConfigList.Entry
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

            this.btnMoveToConfigScreen = new Button(0,0, 200,
                    20, I18n.func_135052_a(this.configTitleKey), (btn) ->
                        this.minecraft.func_147108_a(this.configScreen)
                    );
        }

        @Override
        public void render(int index, int y, int x, int rowWidth, int rowHeight, int mouseX, int mouseY, boolean hovered, float partialTicks)
        {
            // The single button is centred horizontally: a list width of 400 gives x = 200 - 100 =
            // 100, and with 30-pixel rows y is row top + 15 - 10 = row top + 5.
            this.btnMoveToConfigScreen.x = SummonSettingCategoryConfigList.this.width / 2 - this.btnMoveToConfigScreen.getWidth() / 2;
            this.btnMoveToConfigScreen.y = y + SummonSettingCategoryConfigList.this.itemHeight / 2 - this.btnMoveToConfigScreen.getHeight() / 2;
            this.btnMoveToConfigScreen.render(mouseX, mouseY, partialTicks);
        }

        public List<? extends IGuiEventListener> children()
        {
            return ImmutableList.of(this.btnMoveToConfigScreen);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button)
        {
            // The button's result tells the list whether the press was used; nothing else in the
            // row can take it.
            return this.btnMoveToConfigScreen.mouseClicked(mouseX, mouseY, button);
        }

        public boolean mouseReleased(double mouseX, double mouseY, int button)
        {
            return this.btnMoveToConfigScreen.mouseReleased(mouseX, mouseY, button);
        }
    }
}
