/*
 * Builds a scrolling client-side list with one row per map entry; each row has a button that opens
 * a settings screen built for that entry and a button that copies the entry's id. The constructor
 * wraps every map entry in a ConfigScreenInfo, creating its SummonSettingDetailConfigGui at once,
 * then adds a ConfigEntry per info. Rows place their buttons on each render call, and the entry's
 * mouse handlers pass presses and releases on to both buttons.
 */
package com.teldebex.vsmobs.client.gui.config.list;

import com.teldebex.vsmobs.client.gui.config.SummonMobsListConfigGui;
import com.teldebex.vsmobs.client.gui.config.SummonSettingDetailConfigGui;
import com.google.common.collect.ImmutableList;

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
public class SummonMobsConfigList extends AbstractOptionList<SummonMobsConfigList.Entry>
{

    public class ConfigScreenInfo {
        public final String configTitleKey;
        public final Screen configScreen;
        public final String entityId;

        public ConfigScreenInfo(String titleKey, Screen screen, String id) {
            this.configTitleKey = titleKey;
            this.configScreen = screen;
            this.entityId = id;
        }
    }

    /**
     * Filled before any row is added; rows follow its order, which for a TreeMap is ascending key
     * order.
     */
    private final LinkedList<ConfigScreenInfo> ConfigScreens = new LinkedList<>();
    public final SummonMobsListConfigGui configMainScreen;

    public SummonMobsConfigList(SummonMobsListConfigGui controls, Minecraft mcIn, TreeMap<String, ResourceLocation> configs)
    {
        // Rows run from y 40 to 32 pixels above the bottom and are 30 pixels high each; render
        // centres its 20-pixel buttons in that height.
        super(mcIn, controls.width, controls.height, 40, controls.height-32, 30);
        this.configMainScreen = controls;

        configs.forEach((key,config) -> {
            String title = config.func_110624_b();
            // Only an exact "minecraft" from func_110624_b gives "Minecraft Mobs"; any other value
            // v becomes "Mod: v".
            if("minecraft".equals(title)) title = "Minecraft Mobs"; else title = "Mod: " + title;

            ConfigScreens.add(new ConfigScreenInfo(config.func_110623_a(),
                    new SummonSettingDetailConfigGui(mcIn, controls, title, config.func_110623_a(), config), config.toString()));
        });

        ConfigScreens.forEach((configScr) -> addEntry(new ConfigEntry(configScr, mcIn)));
    }

    @Override
    protected int getScrollbarPosition()
    {
        return super.getScrollbarPosition() + 15 + 20;
    }

    @Override
    public int getRowWidth()
    {
        return super.getRowWidth() + 32;
    }

    @OnlyIn(Dist.CLIENT)
    public static abstract class Entry extends AbstractOptionList.Entry<SummonMobsConfigList.Entry>
    {
    }

    @OnlyIn(Dist.CLIENT)
    public class ConfigEntry extends SummonMobsConfigList.Entry
    {
        private final String configTitleKey;
        private final Screen configScreen;
        private final Minecraft minecraft;
        private final Button btnMoveToConfigScreen;
        private final Button btnIDCopy;
        private final String entityId;

        private ConfigEntry(ConfigScreenInfo screenInfo, Minecraft mc)
        {
            this.configScreen = screenInfo.configScreen;
            this.configTitleKey = screenInfo.configTitleKey;
            this.minecraft = mc;

            this.entityId = screenInfo.entityId;

            // The label is the func_110623_a value passed through I18n.func_135052_a, and every
            // press hands the same prebuilt screen to func_147108_a.
            this.btnMoveToConfigScreen = new Button(0,0, 200,
                    20, I18n.func_135052_a(this.configTitleKey), (btn) ->
                        this.minecraft.func_147108_a(this.configScreen)
                    );

            // Copies the entity id to the clipboard
            this.btnIDCopy = new Button(0, 0, 60, 20, I18n.func_135052_a("Copy ID"), (btn) -> Minecraft.func_71410_x().field_195559_v.func_197960_a(entityId));
        }

        public void render(int index, int y, int x, int rowWidth, int rowHeight, int mouseX, int mouseY, boolean hovered, float partialTicks)
        {
            // Centred, then moved 30 pixels left to make room for the copy button: a list width of
            // 400 gives x = 200 - 100 - 30 = 70, and with 30-pixel rows y is row top + 15 - 10 =
            // row top + 5.
            this.btnMoveToConfigScreen.x = SummonMobsConfigList.this.width / 2 - this.btnMoveToConfigScreen.getWidth() / 2 - 30;
            this.btnMoveToConfigScreen.y = y + SummonMobsConfigList.this.itemHeight / 2 - this.btnMoveToConfigScreen.getHeight() / 2;
            this.btnMoveToConfigScreen.render(mouseX, mouseY, partialTicks);

            // Placed 5 pixels past the first button's right edge, so in that example the copy
            // button spans x 275 to 335.
            this.btnIDCopy.x = this.btnMoveToConfigScreen.x + this.btnMoveToConfigScreen.getWidth() +5;
            this.btnIDCopy.y = this.btnMoveToConfigScreen.y;
            this.btnIDCopy.render(mouseX, mouseY, partialTicks);
        }

        public List<? extends IGuiEventListener> children()
        {
            // Only the first button is listed here; the copy button gets presses and releases only
            // from the two overrides below.
            return ImmutableList.of(this.btnMoveToConfigScreen);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button)
        {
            // A hit on the first button returns true at once, so the copy button sees the event
            // only when the first button did not take it.
            if(this.btnMoveToConfigScreen.mouseClicked(mouseX, mouseY, button))
                return true;
            return  this.btnIDCopy.mouseClicked(mouseX, mouseY, button);
        }

        public boolean mouseReleased(double mouseX, double mouseY, int button)
        {
            if(this.btnMoveToConfigScreen.mouseReleased(mouseX, mouseY, button))
                return true;
            return  this.btnIDCopy.mouseReleased(mouseX, mouseY, button);
        }
    }
}
