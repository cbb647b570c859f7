/*
 * Builds the top-level list of the group settings screen, with one button row per group from
 * GroupSettingConfig.getData, in that map's iteration order. The constructor creates each group's
 * detail screen up front and keeps it in ConfigScreens. Pressing a row's button switches the
 * client to that screen through func_147108_a. The group keyed "minecraft" is titled "Minecraft
 * Mobs", and the others "Mod: " plus their key.
 */
package com.teldebex.vsmobs.client.gui.config.list;

import com.teldebex.vsmobs.client.gui.config.GroupSettingCategoryConfigGui;
import com.teldebex.vsmobs.client.gui.config.GroupSettingListConfigGui;
import com.teldebex.vsmobs.config.GroupSettingConfig;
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
public class GroupSettingCategoryConfigList extends AbstractOptionList<GroupSettingCategoryConfigList.Entry> {
    /**
     * Pairs each group's title with its prebuilt screen, in the same order as the rows.
     */
    private final LinkedList<ConfigScreenInfo> ConfigScreens = new LinkedList<>();
    public final GroupSettingCategoryConfigGui configMainScreen;

    public GroupSettingCategoryConfigList(GroupSettingCategoryConfigGui controls, Minecraft mcIn) {
        // Rows span from y 40 down to 32 pixels above the screen bottom and are 30 pixels high,
        // taller than the 20-pixel buttons.
        super(mcIn, controls.width, controls.height, 40, controls.height - 32, 30);
        this.configMainScreen = controls;

        LinkedHashMap<String, TreeMap<String, ResourceLocation>> entityResourceList = GroupSettingConfig.getData();
        // A LinkedHashMap iterates in insertion order, so the groups keep the order getData
        // produced.
        entityResourceList.forEach((key, config) -> {
            String title = key;
            if("minecraft".equals(title)) {
                title = "Minecraft Mobs";
            }else {
                title = "Mod: " + title;
            }
            // Each detail screen gets this list's owning screen and the group's map, and is built
            // now, not when its button is pressed.
            ConfigScreens.add(new ConfigScreenInfo(title, new GroupSettingListConfigGui(mcIn, controls, title, config)));
        });

        // Rows are added in a second pass, one per stored screen, so row order matches
        // ConfigScreens.
        ConfigScreens.forEach(configScr -> {
            addEntry(new ConfigEntry(configScr, mcIn));
        });
    }

    protected int getScrollbarPosition() {
        // Shifts the scrollbar 35 pixels right.
        return super.getScrollbarPosition() + 15 + 20;
    }

    public int getRowWidth() {
        // Widens each row by 32 pixels.
        return super.getRowWidth() + 32;
    }

    public class ConfigScreenInfo {
        public final String configTitleKey;
        public final Screen configScreen;

        public ConfigScreenInfo(String titleKey, Screen screen) {
            this.configTitleKey = titleKey;
            this.configScreen = screen;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public abstract static class Entry extends AbstractOptionList.Entry<GroupSettingCategoryConfigList.Entry> {
    }

    @OnlyIn(Dist.CLIENT)
    public class ConfigEntry extends GroupSettingCategoryConfigList.Entry {
        private final String configTitleKey;
        private final Screen configScreen;
        private final Minecraft minecraft;
        private final Button btnMoveToConfigScreen;

        private ConfigEntry(ConfigScreenInfo screenInfo, Minecraft mc) {
            this.configScreen = screenInfo.configScreen;
            this.configTitleKey = screenInfo.configTitleKey;
            this.minecraft = mc;
            // The 0,0 position is only a starting value, because render sets the button's real
            // position every frame.
            this.btnMoveToConfigScreen = new Button(0, 0, 200, 20, I18n.func_135052_a(configTitleKey),
                    btn -> minecraft.func_147108_a(configScreen));
        }

        public void render(int index, int y, int x, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTicks) {
            // Centres the 200-pixel button on the list width. Vertically it is centred in the
            // 30-pixel row: y + 15 - 10 leaves a 5-pixel margin above.
            btnMoveToConfigScreen.x = GroupSettingCategoryConfigList.this.width / 2 - btnMoveToConfigScreen.getWidth() / 2;
            btnMoveToConfigScreen.y = y + itemHeight / 2 - btnMoveToConfigScreen.getHeight() / 2;
            btnMoveToConfigScreen.render(mouseX, mouseY, partialTicks);
        }

        public List<? extends IGuiEventListener> children() {
            return ImmutableList.of(this.btnMoveToConfigScreen);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            // Clicks go straight to the button so it can run its press action.
            return btnMoveToConfigScreen.mouseClicked(mouseX, mouseY, button);
        }

        public boolean mouseReleased(double mouseX, double mouseY, int button) {
            // Releases are forwarded the same way as clicks.
            return btnMoveToConfigScreen.mouseReleased(mouseX, mouseY, button);
        }
    }
}
