/*
 * Builds a menu list with one centred button per namespace returned by
 * IncludeMobsConfig.getData(), in that map's insertion order. The constructor first pairs each
 * namespace with a display title and a newly created IncludeMobsListConfigGui for that namespace's
 * resource map, then adds one ConfigEntry per pair in a second pass. All target screens are
 * created up front when the list is built, and each button click opens its pre-built screen
 * instance. Rows forward mouse clicks and releases only to their single button.
 */
package com.teldebex.vsmobs.client.gui.config.list;

import com.teldebex.vsmobs.client.gui.config.IncludeMobsCategoryConfigGui;
import com.teldebex.vsmobs.client.gui.config.IncludeMobsListConfigGui;
import com.teldebex.vsmobs.config.IncludeMobsConfig;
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

/**
 * List of buttons, one per mod namespace, each opening the include mobs config screen for that namespace.
 */
@OnlyIn(Dist.CLIENT)
public class IncludeMobsCategoryConfigList extends AbstractOptionList<IncludeMobsCategoryConfigList.Entry> {

    /**
     * Keeps title and screen pairs in the order they were added so the rows match the namespace
     * order.
     */
    private final LinkedList<ConfigScreenInfo> ConfigScreens = new LinkedList<>();
    public final IncludeMobsCategoryConfigGui configMainScreen;

    /**
     * Instantiates a new Include mobs category config list.
     *
     * @param controls the parent category screen
     * @param mcIn     the minecraft instance
     */
    public IncludeMobsCategoryConfigList(IncludeMobsCategoryConfigGui controls, Minecraft mcIn) {
        // Rows are 30 px tall and the list spans from y=40 to 32 px above the screen bottom.
        super(mcIn, controls.width, controls.height, 40, controls.height - 32, 30);

        this.configMainScreen = controls;
        // A LinkedHashMap, so its iteration order decides the order of the buttons.
        LinkedHashMap<String,TreeMap<String,ResourceLocation>> entityResourceList = IncludeMobsConfig.getData();

        entityResourceList.forEach((key, config)->{
            String title = key;

            // "minecraft" becomes "Minecraft Mobs", and any other key such as "examplemod" becomes
            // "Mod: examplemod".
            if ("minecraft".equals(title)){
                title = "Minecraft Mobs";
            }
            else {
                title = "Mod: " + title;
            }

            // The target screen gets the category screen as parent and the same title, and is
            // created once here instead of on each click.
            this.ConfigScreens.add(
                    new ConfigScreenInfo(title, new IncludeMobsListConfigGui(mcIn, controls,title, config))
            );
        });

        this.ConfigScreens.forEach(configScr -> {
            this.addEntry(new ConfigEntry(configScr, mcIn));
        });

    }

    @Override
    protected int getScrollbarPosition()
    {
        // Moves the scrollbar 35 px right of its default place.
        return super.getScrollbarPosition() + 15 + 20;
    }

    public int getRowWidth() {
        return super.getRowWidth() + 32;
    }

    @OnlyIn(Dist.CLIENT)
    public static abstract class Entry extends AbstractOptionList.Entry<IncludeMobsCategoryConfigList.Entry> {
    }

    /**
     * Entry with a button that opens its config screen.
     */
    @OnlyIn(Dist.CLIENT)
    public class ConfigEntry extends IncludeMobsCategoryConfigList.Entry {
        private final Screen configScreen;
        private final String configTitleKey;
        private final Minecraft minecraft;
        private final Button btnMoveToConfigScreen;

        private ConfigEntry(ConfigScreenInfo configScreen, Minecraft mc) {
            this.configScreen = configScreen.configScreen;
            this.configTitleKey = configScreen.configTitleKey;
            this.minecraft = mc;

            // A 200×20 button labelled with the title passed through I18n; clicking hands this
            // entry's pre-built screen to the Minecraft instance to show.
            this.btnMoveToConfigScreen = new Button(
                    0,
                    0,
                    200,
                    20,
                    I18n.func_135052_a(configTitleKey),
                    (p) -> minecraft.func_147108_a(this.configScreen)
            );
        }

        @Override
        public void render(int idx, int py, int px, int w, int h, int mx, int my, boolean hover, float ticks) {

            // Centres the button on the list's full width and ignores px; e.g. width 400 gives
            // x=100.
            btnMoveToConfigScreen.x = IncludeMobsCategoryConfigList.this.width / 2 -btnMoveToConfigScreen.getWidth() / 2;
            // Centres the 20 px button in the 30 px item height, i.e. 5 px below the row top.
            btnMoveToConfigScreen.y = py + itemHeight / 2 - btnMoveToConfigScreen.getHeight()/ 2;

            btnMoveToConfigScreen.render(mx, my, ticks);
        }

        @Override
        public List<? extends IGuiEventListener> children() {
            return ImmutableList.of(btnMoveToConfigScreen);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            // Returns whether the button took the click, so clicks beside it report unhandled.
            return btnMoveToConfigScreen.mouseClicked(mouseX, mouseY, button);

        }

        @Override
        public boolean mouseReleased(double mouseX, double mouseY, int button) {
            return btnMoveToConfigScreen.mouseReleased(mouseX, mouseY, button);
        }
    }

    /**
     * Pairs a display title, already formatted by the list constructor despite the field name,
     * with the screen its button opens.
     */
    public class ConfigScreenInfo {
        public final String configTitleKey;
        public final Screen configScreen;

        public ConfigScreenInfo(String titleKey, Screen screen) {
            this.configTitleKey = titleKey;
            this.configScreen = screen;
        }
    }


}
