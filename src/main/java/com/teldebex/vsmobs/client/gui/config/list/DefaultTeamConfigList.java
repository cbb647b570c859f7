/*
 * Lists each ResourceLocation in the given map with a button that cycles its default team through
 * SWITHES, plus a reset button that sets it back to NOT_JOIN_TEAM. Each row starts from
 * DefaultTeamConfig.getTeamByResourcePath, and an empty result shows as NOT_JOIN_TEAM. Clicks
 * change only the row's currentValue in memory. saveChanged then merges every row into
 * DefaultTeamConfig.getConfigDataList and saves all of the map's values with
 * DefaultTeamConfig.setValueAndSave. render rebuilds each button's label, colour and reset state
 * from currentValue on every frame.
 */
package com.teldebex.vsmobs.client.gui.config.list;

import com.teldebex.vsmobs.ai.team.VSMTeam;
import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.client.gui.config.DefaultTeamListConfigGui;
import com.teldebex.vsmobs.config.DefaultTeamConfig;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.list.AbstractOptionList;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class DefaultTeamConfigList extends AbstractOptionList<DefaultTeamConfigList.Entry> {
    private final DefaultTeamListConfigGui configGui;
    private final TreeMap<String, ResourceLocation> configList;
    /**
     * Marks a row with no team; it is also every row's reset value and the fallback when a value
     * is not in SWITHES.
     */
    private static final String NOT_JOIN_TEAM = "<Not Join>";
    /**
     * Order of the cycle: NOT_JOIN_TEAM at index 0, then the six team names; the last one wraps
     * back to index 0.
     */
    private static final List<String> SWITHES = new ArrayList<String>(Arrays.asList(
            NOT_JOIN_TEAM,
            VSMTeam.TEAM_DIAMOND.TEAM,
            VSMTeam.TEAM_BLUE.TEAM,
            VSMTeam.TEAM_GREEN.TEAM,
            VSMTeam.TEAM_PURPLE.TEAM,
            VSMTeam.TEAM_RED.TEAM,
            VSMTeam.TEAM_YELLOW.TEAM
    ));

    public DefaultTeamConfigList(final DefaultTeamListConfigGui configGui, final Minecraft mcIn, TreeMap<String, ResourceLocation> configList) {
        // Rows are 20 high, from y 43 down to 32 above the bottom, with the list 45 wider than the
        // screen.
        super(mcIn, configGui.width + 45, configGui.height, 43, configGui.height - 32, 20);

        this.configGui = configGui;
        this.configList = configList;

        // The TreeMap supplies rows in sorted key order.
        this.configList.forEach((key, config) -> {
            String team = DefaultTeamConfig.getTeamByResourcePath(config.toString());
            // Every row's default is NOT_JOIN_TEAM, regardless of the team it currently has.
            this.addEntry(new SwitchMultibleValueEntry(config, team.isEmpty() ? NOT_JOIN_TEAM : team, NOT_JOIN_TEAM));
        });
    }

    private static void saveValue(List<String> newValues) {
        DefaultTeamConfig.setValueAndSave(newValues);
    }

    @Override
    public int getRowWidth() {
        // Rows are 150 wider than the default, to make room for the label and both buttons.
        return super.getRowWidth() + 150;
    }

    @Override
    protected int getScrollbarPosition() {
        // Shifts the scrollbar 35 pixels right.
        return super.getScrollbarPosition() + 15 + 20;
    }

    /**
     * Uses the resource string as the map key. A row with team T stores "resource?Team=T"; a
     * NOT_JOIN_TEAM row has its key removed. Keys for resources not on this list stay as they are.
     * Always returns true.
     */
    public boolean saveChanged() {
        Map<String, String> configValues = DefaultTeamConfig.getConfigDataList();
        for (DefaultTeamConfigList.Entry entry : this.children()) {
            if (entry instanceof SwitchMultibleValueEntry) {
                String resource = ((SwitchMultibleValueEntry) entry).resourceStr;
                String s = ((SwitchMultibleValueEntry) entry).currentValue;
                if (!s.equals(NOT_JOIN_TEAM)) {
                    configValues.put(resource, resource + "?Team=" + s);
                } else {
                    configValues.remove(resource);
                }
            }
        }

        // Passes every remaining value, including those for resources outside this list, to be
        // saved.
        saveValue((new ArrayList<>(configValues.values())));

        return true;
    }

    public static abstract class Entry extends AbstractOptionList.Entry<DefaultTeamConfigList.Entry> {
    }

    @OnlyIn(Dist.CLIENT)
    public class SwitchMultibleValueEntry extends DefaultTeamConfigList.Entry {
        /**
         * Changed by the switch and reset buttons and read by render and saveChanged.
         */
        public String currentValue;
        public final String defaultValue;
        public final String resourceStr;
        /**
         * Taken from resourceLocation.func_110623_a and used as the label key in render.
         */
        public final String resourcePath;
        private Button btnSwitch;
        private Button btnReset;

        public SwitchMultibleValueEntry(final ResourceLocation resourceLocation, final String currentValue, final String defaultValue) {
            this.currentValue = currentValue;
            this.defaultValue = defaultValue;
            this.resourceStr = resourceLocation.toString();
            this.resourcePath = resourceLocation.func_110623_a();

            // The label set here is only the initial one; render resets the message each frame,
            // since the click changes only currentValue.
            this.btnSwitch = new Button(0, 0, 80, 20, I18n.func_135052_a(this.currentValue), (btn) -> this.currentValue = getSwitchesValue(this.currentValue));
            this.btnReset = new Button(0, 0, 40, 20, I18n.func_135052_a("controls.reset"), (btn) -> this.currentValue = this.defaultValue);
        }

        /**
         * Returns the next entry in SWITHES and wraps around. NOT_JOIN_TEAM (index 0) gives
         * TEAM_DIAMOND's name, the last index (6) gives NOT_JOIN_TEAM, and a value not found
         * (index -1) also gives NOT_JOIN_TEAM.
         */
        private String getSwitchesValue(String before) {
            String value = NOT_JOIN_TEAM;

            final int beforeIdx = SWITHES.indexOf(before);
            final int switchesLen = SWITHES.size();
            if (beforeIdx >= 0 && beforeIdx < switchesLen) {

                if ((beforeIdx + 1) < switchesLen) {
                    value = SWITHES.get(beforeIdx + 1);
                } else {
                    value = SWITHES.get(0);
                }
            }

            return value;
        }

        /**
         * Returns only the switch button; mouseClicked checks the reset button itself.
         */
        public List<? extends IGuiEventListener> children() {
            return ImmutableList.of(this.btnSwitch);
        }

        public void render(int index, int y, int x, int rowWidth, int rowHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {

            // The label sits at the row's left edge, vertically at y + rowHeight/2 - 4, since 9/2
            // is 4 in integer math.
            DefaultTeamConfigList.this.minecraft.field_71466_p.func_211126_b(I18n.func_135052_a(this.resourcePath), (float) x, (float) (y + rowHeight / 2 - 9 / 2), 16777215);

            this.btnSwitch.setWidth(80);
            // Puts the switch at x + rowWidth - 160. The reset button follows at switch.x + 85, so
            // it ends 35 pixels before the row's right edge.
            this.btnSwitch.x = x + rowWidth - (this.btnSwitch.getWidth() + 80);
            this.btnSwitch.y = y + DefaultTeamConfigList.this.itemHeight / 2 - this.btnSwitch.getHeight() / 2;
            this.btnSwitch.setMessage(I18n.func_135052_a(this.currentValue));
            VSMTeam team = VSMTeamManager.getVSMTeam(this.currentValue);
            // Uses the matching team's colour from func_211163_e when VSMTeamManager finds one for
            // the value, and white otherwise.
            this.btnSwitch.setFGColor(team != null ? team.COLOR.func_211163_e() : 0xFFFFFF);

            this.btnSwitch.render(mouseX, mouseY, partialTicks);

            this.btnReset.x = this.btnSwitch.x + this.btnSwitch.getWidth() + 5;
            this.btnReset.y = this.btnSwitch.y;

            // Reset is greyed out when the value already equals the default, so it only becomes
            // clickable after a change.
            if (this.currentValue.contentEquals(defaultValue)) {
                this.btnReset.active = false;
            } else {
                this.btnReset.active = true;
            }

            this.btnReset.render(mouseX, mouseY, partialTicks);
        }


        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {

            // The switch gets the click first; the reset button is tried only if the switch does
            // not take it.
            if (this.btnSwitch.mouseClicked(mouseX, mouseY, button)) {
                return true;
            }
            return this.btnReset.mouseClicked(mouseX, mouseY, button);
        }
    }
}
