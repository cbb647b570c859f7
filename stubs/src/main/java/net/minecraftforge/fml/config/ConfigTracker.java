// Stand-in for Forge 1.14.4 (not Forge): keeps the registered configs and loads their TOML files.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final List<ModConfig> configs = new ArrayList<>();

    public void trackConfig(ModConfig config) {
        configs.add(config);
    }

    /**
     * Loads each registered config from configDir/fileName (created with the defaults when missing)
     * and posts ModConfig.Loading for it to the mod bus.
     */
    public void loadConfigs(Path configDir, IEventBus modBus) {
        for (ModConfig config : configs) {
            openConfig(config, configDir);
            modBus.post(new ModConfig.Loading(config));
        }
    }

    private void openConfig(ModConfig config, Path configDir) {
        Path file = configDir.resolve(config.getFileName());
        try {
            Files.createDirectories(configDir);
            if (!Files.exists(file)) {
                Files.createFile(file);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Failed to create config file " + file, e);
        }
        CommentedFileConfig configData = CommentedFileConfig.builder(file).sync().preserveInsertionOrder()
                .autosave().writingMode(WritingMode.REPLACE).build();
        configData.load();
        config.setConfigData(configData);
        config.save();
    }
}
