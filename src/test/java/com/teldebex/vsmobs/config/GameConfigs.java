package com.teldebex.vsmobs.config;

import com.teldebex.vsmobs.core.VSMobsCore;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Test helper: constructs the mod (VSMobsCore registers the six configs and its mod-bus listener), then
 * loads the configs from a folder as the game does, posting ModConfig.Loading to the mod bus.
 */
public final class GameConfigs {
    private static boolean constructed;

    private GameConfigs() {
    }

    public static void load(Path configDir) {
        if (!constructed) {
            constructed = true;
            new VSMobsCore();
        }
        ConfigTracker.INSTANCE.loadConfigs(configDir, FMLJavaModLoadingContext.get().getModEventBus());
    }

    /** Writes a config file as a player would edit it, before the game loads it. */
    public static void write(Path configDir, String fileName, String toml) throws IOException {
        Files.write(configDir.resolve(fileName), toml.getBytes(StandardCharsets.UTF_8));
    }

    /** Reads a config file back as the game would. */
    public static CommentedFileConfig read(Path configDir, String fileName) {
        CommentedFileConfig file = CommentedFileConfig.of(configDir.resolve(fileName));
        file.load();
        return file;
    }
}
