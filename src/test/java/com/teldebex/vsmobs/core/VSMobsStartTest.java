/*
 * Launches the game into a temporary config folder and checks the mod's start-up results in one
 * pass. These are its registry entries, the six config files, the team list, a renderer for each
 * of its entity types, and the config screen factory. modKeys keeps only keys in the mod's own
 * namespace, so vanilla entries never count toward the totals.
 */
package com.teldebex.vsmobs.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.client.gui.config.RootConfigGui;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.FMLLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VSMobsStartTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static List<ResourceLocation> modKeys(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(key -> key.getNamespace().equals(VSMobsCore.MOD_ID)).collect(Collectors.toList());
    }

    @Test
    public void launcherStartsTheMod() throws Exception {
        Path configDir = tmp.getRoot().toPath().resolve("config");
        World world = FMLLauncher.launch(configDir);

        assertFalse(modKeys(ForgeRegistries.BLOCKS).isEmpty());
        assertFalse(modKeys(ForgeRegistries.ITEMS).isEmpty());
        List<ResourceLocation> entityTypes = modKeys(ForgeRegistries.ENTITIES);
        // Nine entity types: the remover ball, the second small fireball, six crystal cores and
        // the wither.
        assertEquals(9, entityTypes.size());
        for (String file : Arrays.asList("vsmobs-include-mobs-config.toml", "vsmobs-summon-setting-config.toml",
                "vsmobs-group-setting-config.toml", "vsmobs-default-team-config.toml", "vsmobs-team-setting.toml",
                "vsmobs-general.toml")) {
            // A size above zero shows each file was written with content, not merely created.
            assertTrue(file, Files.size(configDir.resolve(file)) > 0);
        }
        assertEquals(6, VSMTeamManager.getVSMTeamList().size());
        // Each registered entity type, spawned in the loaded world, has a renderer.
        Minecraft minecraft = Minecraft.func_71410_x();
        for (ResourceLocation key : entityTypes) {
            EntityType<?> type = ForgeRegistries.ENTITIES.getValue(key);
            // The entity type key is the failure message, so a missing renderer names its type.
            assertNotNull(key.toString(), minecraft.func_175598_ae().func_78713_a(type.func_200721_a(world)));
        }
        // The factory is called with a null parent screen and must return the mod's root config
        // screen.
        assertTrue(ModLoadingContext.get().getExtension(ExtensionPoint.CONFIGGUIFACTORY).get()
                .apply(minecraft, null) instanceof RootConfigGui);
    }
}
