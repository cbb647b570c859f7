/*
 * The game is launched once for the class with a temporary config folder. Before each test, the
 * root screen is built from the mod's config GUI factory with a plain parent screen. Helpers drive
 * the screens only through input events. click sends a press and a release at a widget's centre,
 * type clears a field with key presses and sends characters, and row and widget scroll a list so a
 * row is laid out before its position is read. The scenario helpers switchMob, group, defaultTeam
 * and summon each start again from the root, navigate by button labels, edit and press Done; the
 * tests then check both the config getters and the TOML files. The files stay in one folder for
 * the whole class, so values saved by one test remain for the others.
 */
package com.teldebex.vsmobs.client.gui.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teldebex.vsmobs.ai.team.VSMTeam;
import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.client.gui.config.list.DefaultTeamConfigList;
import com.teldebex.vsmobs.client.gui.config.list.GroupSettingConfigList;
import com.teldebex.vsmobs.client.gui.config.list.IncludeMobsConfigList;
import com.teldebex.vsmobs.config.DefaultTeamConfig;
import com.teldebex.vsmobs.config.GeneralConfig;
import com.teldebex.vsmobs.config.GroupSettingConfig;
import com.teldebex.vsmobs.config.IncludeMobsConfig;
import com.teldebex.vsmobs.config.SummonSettingConfig;
import com.teldebex.vsmobs.config.TeamSettingConfig;
import com.teldebex.vsmobs.config.summon.SummonData;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.INestedGuiEventHandler;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.list.AbstractOptionList;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Opens the mod's config screen as the mod list does, clicks and types in it as a player, and reads
 * back the saved files and the config getters.
 */
public class ConfigScreensTest {
    /**
     * A class rule, so one folder serves every test; launch needs it before any screen exists.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    private static Path configDir;
    private static World world;
    private static Minecraft mc;
    private Screen parent;
    private Screen root;

    @BeforeClass
    public static void launch() throws IOException {
        configDir = tmp.newFolder("config").toPath();
        // The returned world is kept for mob(), which builds entities to check the config lookups.
        world = FMLLauncher.launch(configDir);
        mc = Minecraft.func_71410_x();
    }

    @Before
    public void openRoot() {
        // Made current first so that the root's final Done has a screen to go back to; the first
        // test checks that with assertSame.
        parent = new Screen(new StringTextComponent("Mods")) {
        };
        mc.func_147108_a(parent);
        // Throws if no config GUI factory is registered; otherwise the factory is given the parent
        // to return to.
        root = ModLoadingContext.get().getExtension(ExtensionPoint.CONFIGGUIFACTORY).get().apply(mc, parent);
        mc.func_147108_a(root);
    }

    @Test
    public void rootButtonsOpenTheSixScreensAndDoneReturns() {
        Object[][] screens = {{"General", GeneralConfigGui.class}, {"Team Setting", TeamSettingConfigGui.class},
                {"Include Mobs", IncludeMobsCategoryConfigGui.class}, {"Group Setting", GroupSettingCategoryConfigGui.class},
                {"Default Team", DefaultTeamCategoryConfigGui.class}, {"Summon Setting", SummonSettingCategoryConfigGui.class}};
        assertEquals("VS Mobs Config", root.getTitle().func_150261_e());
        for (Object[] screen : screens) {
            open((String) screen[0]);
            assertTrue((String) screen[0], ((Class<?>) screen[1]).isInstance(mc.field_71462_r));
            // General and Team Setting are left by their Back button and the others by Done; both
            // must return to the same root instance.
            click(button(I18n.func_135052_a(screen[1] == GeneralConfigGui.class || screen[1] == TeamSettingConfigGui.class ? "gui.back" : "gui.done")));
            assertSame(root, mc.field_71462_r);
        }
        click(button(I18n.func_135052_a("gui.done")));
        assertSame(parent, mc.field_71462_r);
    }

    @Test
    public void generalSwitchAndNumberAreSavedResetRestoresAndTextIsNotSaved() {
        open("General");
        // "64" is a number and is kept; "64L" (a long) and "64La" to "64Labc" are not, so 64 stays.
        type((TextFieldWidget) widget(0), "64Labc");
        // Row 2 is the drown damage switch, going by the assertions below.
        click(widget(2));
        Widget fallDamage = widget(1);
        // Flipping fall damage and then pressing its reset button must leave the setting as it was
        // before the flip.
        click(fallDamage);
        clickReset(fallDamage);
        click(button(I18n.func_135052_a("gui.done")));

        assertSame(root, mc.field_71462_r);
        // Each value is checked in the getter and again in the saved file.
        assertEquals(64.0, GeneralConfig.SearchRange(), 0);
        assertFalse(GeneralConfig.EnableDrownDamage());
        assertTrue(GeneralConfig.EnableFallDamage());
        FileConfig file = read("vsmobs-general.toml");
        assertEquals(64.0, file.<Double>get("config.vsmobs.general.search_range"), 0);
        assertEquals(false, file.get("config.vsmobs.general.enable_drown_damage"));
        assertEquals(true, file.get("config.vsmobs.general.enable_fall_damage"));
    }

    @Test
    public void teamNameTagModeAndCoreHpAreSaved() {
        open("Team Setting");
        // Rows: name tag header, the six name tag modes, core HP header, the six core HPs.
        String before = TeamSettingConfig.DisplayNameTagDiamond();
        // Rows 0 and 7 are headers, 1 to 6 are the modes and 8 to 13 the core HPs in the order
        // Diamond, Blue, Green, Purple, Red, Yellow. Row 1 is therefore Diamond's mode and row 12
        // is Red's HP.
        click(widget(1));
        type((TextFieldWidget) widget(12), "350");
        click(button(I18n.func_135052_a("gui.done")));

        List<String> modes = TeamSettingConfig.SWITHES;
        // One click moves one step along SWITHES and wraps, for example from the last index back
        // to 0.
        String after = modes.get((modes.indexOf(before) + 1) % modes.size());
        assertEquals(after, TeamSettingConfig.DisplayNameTagDiamond());
        assertEquals(350.0, TeamSettingConfig.HP_CC_RED(), 0);
        FileConfig file = read("vsmobs-team-setting.toml");
        assertEquals(after, file.get("config.vsmobs.teamsetting.diamond.nametag"));
        assertEquals(350.0, file.<Double>get("config.vsmobs.teamsetting.red.corehp"), 0);
    }

    @Test
    public void backLeavesTheSettingsAsTheyWere() throws IOException {
        // The file's exact text is captured first, so Back must leave it byte for byte unchanged.
        String file = new String(Files.readAllBytes(configDir.resolve("vsmobs-general.toml")), StandardCharsets.UTF_8);
        double range = GeneralConfig.SearchRange();
        boolean drownDamage = GeneralConfig.EnableDrownDamage();
        open("General");
        type((TextFieldWidget) widget(0), "100");
        click(widget(2));
        click(button(I18n.func_135052_a("gui.back")));

        assertSame(root, mc.field_71462_r);
        assertEquals(range, GeneralConfig.SearchRange(), 0);
        assertEquals(drownDamage, GeneralConfig.EnableDrownDamage());
        assertEquals(file, new String(Files.readAllBytes(configDir.resolve("vsmobs-general.toml")), StandardCharsets.UTF_8));
    }

    @Test
    public void switchingAMobOffExcludesIt() {
        open("Include Mobs");
        open("Minecraft Mobs");
        // Picks the first mob whose switch is on; row() has already scrolled that row into view.
        String id = ((IncludeMobsConfigList.SwitchEntry) list().children().get(row(e -> ((IncludeMobsConfigList.SwitchEntry) e).currentValue))).resourceStr;
        EntityType<?> type = EntityType.func_220327_a(id).get();
        assertFalse(VSMTeamManager.checkExcludeLivingList(type));
        switchMob(id);

        assertTrue(VSMTeamManager.checkExcludeLivingList(type));
        // Switching a mob off puts its id into INCLUDE_MOBS_RESOURCES, and checkExcludeLivingList
        // then returns true for it.
        assertTrue(Arrays.asList(IncludeMobsConfig.INCLUDE_MOBS_RESOURCES().split(",")).contains(id));
        assertTrue(saved("vsmobs-include-mobs-config.toml", IncludeMobsConfig.INCLUDE_MOBS_RESOURCES).contains(id));
    }

    @Test
    public void typingOneGroupForTwoMobsGroupsThem() {
        group("undead", "minecraft:zombie", "minecraft:husk");

        List<String> groups = saved("vsmobs-group-setting-config.toml", GroupSettingConfig.GROUP_SETTING_RESOURCES);
        // Group entries take the form id?Group=name, one for each mob.
        assertTrue(groups.contains("minecraft:zombie?Group=undead"));
        assertTrue(groups.contains("minecraft:husk?Group=undead"));
        assertTrue(VSMTeamManager.checkSameGroup(mob("minecraft:zombie"), mob("minecraft:husk")));
    }

    @Test
    public void cyclingAMobsTeamMakesItItsDefaultTeam() {
        defaultTeam("minecraft:zombie", VSMTeam.TEAM_RED.TEAM);

        // Default team entries take the form id?Team=name.
        String entry = "minecraft:zombie?Team=" + VSMTeam.TEAM_RED.TEAM;
        assertTrue(Arrays.asList(DefaultTeamConfig.DEFAULT_TEAM_RESOURCES().split(",")).contains(entry));
        assertTrue(saved("vsmobs-default-team-config.toml", DefaultTeamConfig.DEFAULT_TEAM_RESOURCES).contains(entry));
        assertEquals(VSMTeam.TEAM_RED.TEAM, VSMTeamManager.getDefaultTeam(mob("minecraft:zombie")));
    }

    @Test
    public void rangeAndSummonersTypedInAMobsDetailAreSaved() {
        summon("zombie", "12", "minecraft:evoker", "minecraft:husk");

        // The range is stored as a double, and the summoners are joined by $.
        String entry = "minecraft:zombie?Range=12.0&Summoners=minecraft:evoker$minecraft:husk";
        assertTrue(Arrays.asList(SummonSettingConfig.SUMMON_SETTING_DATA().split(",")).contains(entry));
        assertTrue(saved("vsmobs-summon-setting-config.toml", SummonSettingConfig.SUMMON_SETTING_DATA).contains(entry));
        SummonData data = VSMTeamManager.getSummonData(EntityType.func_220327_a("minecraft:zombie").get());
        assertNotNull(data);
        assertEquals(12.0, data.getSummonRange(), 0);
    }

    @Test
    public void aMobsRowsShowItsOwnEntryNotOneWhoseIdBeginsWithItsId() {
        // Rows are matched on the full id, so zombie_pigman's edits must not be shown in or saved
        // under zombie's row, whose id is a prefix of it.
        defaultTeam("minecraft:zombie", "<Not Join>");
        defaultTeam("minecraft:zombie_pigman", VSMTeam.TEAM_RED.TEAM);
        // Reopened, Done without a click.
        defaultTeam("minecraft:zombie_pigman", VSMTeam.TEAM_RED.TEAM);
        assertFalse(saved("vsmobs-default-team-config.toml", DefaultTeamConfig.DEFAULT_TEAM_RESOURCES).stream().anyMatch(e -> e.startsWith("minecraft:zombie?")));
        assertEquals("", VSMTeamManager.getDefaultTeam("minecraft:zombie"));

        group("", "minecraft:zombie");
        group("undead", "minecraft:zombie_pigman");
        group("undead", "minecraft:zombie_pigman");
        assertEquals("", VSMTeamManager.getGroup("minecraft:zombie"));

        summon("zombie_pigman", "7", "minecraft:evoker");
        // The four empty summoner fields after husk must be dropped from the entry.
        summon("zombie", "12", "minecraft:husk", "", "", "", "");
        // Done on the zombie's detail without touching the summoners keeps them.
        summon("zombie", "12");
        assertTrue(saved("vsmobs-summon-setting-config.toml", SummonSettingConfig.SUMMON_SETTING_DATA).contains("minecraft:zombie?Range=12.0&Summoners=minecraft:husk"));
    }

    /**
     * Each setting is first given a value and then set back to its empty state, which must remove
     * the mob's entry entirely.
     */
    @Test
    public void switchingBackOnEmptyGroupNoTeamAndNoSummonRemoveTheEntries() {
        String id = "minecraft:drowned";
        switchMob(id);
        switchMob(id);
        assertFalse(saved("vsmobs-include-mobs-config.toml", IncludeMobsConfig.INCLUDE_MOBS_RESOURCES).contains(id));
        assertFalse(VSMTeamManager.checkExcludeLivingList(EntityType.func_220327_a(id).get()));

        group("sea", id);
        group("", id);
        assertFalse(saved("vsmobs-group-setting-config.toml", GroupSettingConfig.GROUP_SETTING_RESOURCES).stream().anyMatch(e -> e.startsWith(id + "?")));
        // With no group, even a mob checked against its own type is not in the same group.
        assertFalse(VSMTeamManager.checkSameGroup(mob(id), mob(id)));

        defaultTeam(id, VSMTeam.TEAM_BLUE.TEAM);
        defaultTeam(id, "<Not Join>");
        assertFalse(saved("vsmobs-default-team-config.toml", DefaultTeamConfig.DEFAULT_TEAM_RESOURCES).stream().anyMatch(e -> e.startsWith(id + "?")));
        assertEquals("", VSMTeamManager.getDefaultTeam(id));

        summon("drowned", "5", "minecraft:evoker");
        // A range of 0 and no summoner leave nothing to save for the mob.
        summon("drowned", "0", "");
        assertFalse(saved("vsmobs-summon-setting-config.toml", SummonSettingConfig.SUMMON_SETTING_DATA).stream().anyMatch(e -> e.startsWith(id + "?")));
        assertNull(VSMTeamManager.getSummonData(EntityType.func_220327_a(id).get()));
    }

    /** Include Mobs > Minecraft Mobs: flips the mob's switch, then Done. */
    private void switchMob(String id) {
        // Starts from a fresh root so the path works wherever the previous helper left the screen
        // stack.
        openRoot();
        open("Include Mobs");
        open("Minecraft Mobs");
        click(widget(row(e -> ((IncludeMobsConfigList.SwitchEntry) e).resourceStr.equals(id))));
        click(button(I18n.func_135052_a("gui.done")));
    }

    /** Group Setting > Minecraft Mobs: types the group for each mob, then Done. */
    private void group(String group, String... ids) {
        openRoot();
        open("Group Setting");
        open("Minecraft Mobs");
        for (String id : ids) {
            // Each mob's row is found again and scrolled into view before its field is typed in.
            type((TextFieldWidget) widget(row(e -> ((GroupSettingConfigList.StringValueEntry) e).resourceStr.equals(id))), group);
        }
        click(button(I18n.func_135052_a("gui.done")));
    }

    /** Default Team > Minecraft Mobs: presses the mob's switch (it goes round no team and the six teams) until it shows the team, then Done. */
    private void defaultTeam(String id, String team) {
        openRoot();
        open("Default Team");
        open("Minecraft Mobs");
        int row = row(e -> ((DefaultTeamConfigList.SwitchMultibleValueEntry) e).resourceStr.equals(id));
        DefaultTeamConfigList.SwitchMultibleValueEntry entry = (DefaultTeamConfigList.SwitchMultibleValueEntry) list().children().get(row);
        // Capped at 7 presses, one full turn of the seven values. If the team never shows, the
        // switch ends up back at its starting value.
        for (int i = 0; i < 7 && !entry.currentValue.equals(team); i++) {
            click(widget(row));
        }
        click(button(I18n.func_135052_a("gui.done")));
    }

    /** Summon Setting > Minecraft Mobs > the mob: types the range and the summoners (rows 1 to 5), then Done. */
    private void summon(String path, String range, String... summoners) {
        openRoot();
        open("Summon Setting");
        open("Minecraft Mobs");
        // The detail screen is opened by the mob's label, which is the path without the namespace,
        // such as zombie.
        open(path);
        assertTrue(mc.field_71462_r instanceof SummonSettingDetailConfigGui);
        // Row 0 is the range, and rows 1 onward take the summoners in order.
        type((TextFieldWidget) widget(0), range);
        for (int i = 0; i < summoners.length; i++) {
            type((TextFieldWidget) widget(i + 1), summoners[i]);
        }
        click(button(I18n.func_135052_a("gui.done")));
    }

    private static FileConfig read(String fileName) {
        FileConfig file = FileConfig.of(configDir.resolve(fileName));
        // Loaded fresh on every call, so the result reflects the latest save.
        file.load();
        return file;
    }

    /** The comma-separated entries of a list setting as its file holds them. */
    private static List<String> saved(String fileName, ForgeConfigSpec.ConfigValue<String> value) {
        // Throws if the key is missing from the file.
        return Arrays.asList(read(fileName).<String>get(value.getPath()).split(","));
    }

    private static LivingEntity mob(String id) {
        // Built without being added to the world; only the config lookups read it.
        return (LivingEntity) EntityType.func_220327_a(id).get().func_200721_a(world);
    }

    /** Draws the current screen: that lays its list rows out, as each frame does. */
    private static Screen screen() {
        // Renders with the mouse at 0,0 and partial tick 0 before anything reads positions.
        mc.field_71462_r.render(0, 0, 0f);
        return mc.field_71462_r;
    }

    /** A left click at the point, pressed and released the way the mouse sends them to the screen. */
    private static void clickAt(double x, double y) {
        // Button 0 is the left button. The press goes to the freshly rendered screen, and the
        // release goes to whichever screen is current afterwards, which can be a new one.
        screen().mouseClicked(x, y, 0);
        mc.field_71462_r.mouseReleased(x, y, 0);
    }

    private static void click(Widget widget) {
        // Clicks the centre of the widget: for example, x 100 and width 300 give 250.
        clickAt(widget.x + widget.getWidth() / 2.0, widget.y + widget.getHeight() / 2.0);
    }

    /** The reset button sits 5 pixels right of the row's value widget. */
    private static void clickReset(Widget widget) {
        // Lands 10 pixels past the value widget's right edge, which is 5 pixels into the reset
        // button.
        clickAt(widget.x + widget.getWidth() + 10, widget.y + widget.getHeight() / 2.0);
    }

    /** Clicks the field, goes to the end of its text, deletes it and types the new text. */
    private static void type(TextFieldWidget field, String text) {
        click(field);
        // 269 and 259 are the GLFW End and Backspace keys. After End, one Backspace per character
        // of the current text empties the field.
        mc.field_71462_r.keyPressed(269, 0, 0);
        for (int i = field.func_146179_b().length(); i > 0; i--) {
            mc.field_71462_r.keyPressed(259, 0, 0);
        }
        for (char c : text.toCharArray()) {
            mc.field_71462_r.charTyped(c, 0);
        }
    }

    /** Scrolls the list row whose button has the label into view and clicks that button. */
    private static void open(String label) {
        // Only rows whose first child is a Widget with this label match. list() needs an option
        // list on the current screen, so every screen this is used on must have one.
        row(e -> label.equals(((Widget) e.children().get(0)).getMessage()));
        click(button(label));
    }

    private static Widget button(String label) {
        List<Widget> widgets = new ArrayList<>();
        collect(screen(), widgets);
        // Takes the first match in depth-first order across nested handlers, and fails with an
        // AssertionError if nothing matches.
        return widgets.stream().filter(w -> label.equals(w.getMessage())).findFirst().orElseThrow(() -> new AssertionError("No button " + label));
    }

    private static void collect(IGuiEventListener listener, List<Widget> into) {
        // Widgets are collected but not searched inside.
        if (listener instanceof Widget) {
            into.add((Widget) listener);
        } else if (listener instanceof INestedGuiEventHandler) {
            ((INestedGuiEventHandler) listener).children().forEach(child -> collect(child, into));
        }
    }

    private static AbstractOptionList<?> list() {
        // Fails if the screen has no option list.
        return (AbstractOptionList<?>) screen().children().stream().filter(AbstractOptionList.class::isInstance).findFirst().get();
    }

    /** The first widget of a list row, scrolled into view with the mouse wheel and laid out. */
    private static Widget widget(int row) {
        Screen screen = screen();
        // 1000 scrolls to the top. Then 2 notches per row past the first: row 5 gives -8, while
        // rows 0 and 1 give 0.
        screen.mouseScrolled(screen.width / 2.0, screen.height / 2.0, 1000);
        screen.mouseScrolled(screen.width / 2.0, screen.height / 2.0, -2 * Math.max(0, row - 1));
        // Rendered again so the rows take their new positions before the widget is read.
        screen();
        return (Widget) list().children().get(row).children().get(0);
    }

    /** The index of the first list row that matches, scrolled into view. */
    private static int row(Predicate<AbstractOptionList.Entry<?>> matches) {
        List<? extends AbstractOptionList.Entry<?>> rows = list().children();
        for (int i = 0; i < rows.size(); i++) {
            if (matches.test(rows.get(i))) {
                widget(i);
                return i;
            }
        }
        // Raised when no row matches, so the calling test fails there.
        throw new AssertionError("No such row");
    }
}
