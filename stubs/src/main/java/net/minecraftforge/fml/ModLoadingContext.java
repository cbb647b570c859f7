// Stand-in for Forge 1.14.4 (not Forge): the loading mod's context, where it registers configs and extensions.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<ExtensionPoint<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** The file is loaded from the config folder by ConfigTracker.loadConfigs. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        // The stand-in loads every type of config alike.
        ConfigTracker.INSTANCE.trackConfig(new ModConfig(spec, fileName));
    }

    public <T> void registerExtensionPoint(ExtensionPoint<T> point, Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }

    /** What the game asks for, e.g. the config screen factory of the mod list. */
    @SuppressWarnings("unchecked")
    public <T> Optional<T> getExtension(ExtensionPoint<T> point) {
        return Optional.ofNullable((Supplier<T>) extensionPoints.get(point)).map(Supplier::get);
    }
}
