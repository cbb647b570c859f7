// Stand-in for Forge 1.14.4 (not Forge): a registered config file of a mod and its loaded data.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;

public class ModConfig {
    private final ForgeConfigSpec spec;
    private final String fileName;
    private CommentedConfig configData;

    public ModConfig(ForgeConfigSpec spec, String fileName) {
        this.spec = spec;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public CommentedConfig getConfigData() {
        return configData;
    }

    /** Binds the spec to the data, which sets missing or invalid values to their defaults. */
    void setConfigData(CommentedConfig configData) {
        this.configData = configData;
        spec.setConfig(configData);
    }

    /** Writes the data to its file. */
    public void save() {
        ((FileConfig) configData).save();
    }

    public enum Type {
        COMMON, CLIENT, SERVER
    }

    public static class ModConfigEvent extends Event {
        private final ModConfig config;

        ModConfigEvent(ModConfig config) {
            this.config = config;
        }

        public ModConfig getConfig() {
            return config;
        }
    }

    /** Posted to the mod bus once the file is loaded. */
    public static class Loading extends ModConfigEvent {
        public Loading(ModConfig config) {
            super(config);
        }
    }

    /** Posted to the mod bus when the file is loaded again. */
    public static class ConfigReloading extends ModConfigEvent {
        public ConfigReloading(ModConfig config) {
            super(config);
        }
    }
}
