// Stand-in for Forge 1.14.4 (not Forge): starts the mods on the class path the way Forge's client start does.
// Usage: java -cp <stand-in, mod and library jars> net.minecraftforge.fml.loading.FMLLauncher [configDir]
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class FMLLauncher {
    /** The config folder: the first argument, else the system property fml.configDir, else ./config. */
    public static void main(String[] args) {
        Path configDir = Paths.get(args.length > 0 ? args[0] : System.getProperty("fml.configDir", "config"));
        World world = launch(configDir);
        System.out.println("World loaded, WorldEvent.Load posted: " + world.getClass().getSimpleName());
    }

    /** Constructs every mod that a META-INF/mods.toml names, sets it up as a client does, and loads a world. */
    public static World launch(Path configDir) {
        Minecraft minecraft = new Minecraft();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<String> modIds = new ArrayList<>();
        try {
            Files.createDirectories(configDir);
            Enumeration<URL> files = FMLLauncher.class.getClassLoader().getResources("META-INF/mods.toml");
            while (files.hasMoreElements()) {
                URL file = files.nextElement();
                List<String> classNames = classNames(file);
                for (Config mod : modsOf(file)) {
                    String modId = mod.get("modId");
                    constructMod(modId, classNames, modBus);
                    modIds.add(modId);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Forge posts RegistryEvent.Register for every registry, blocks first and items second;
        // here only these three registries get one.
        modBus.post(new RegistryEvent.Register<>(new ResourceLocation("block"), ForgeRegistries.BLOCKS));
        modBus.post(new RegistryEvent.Register<>(new ResourceLocation("item"), ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>(new ResourceLocation("entity_type"), ForgeRegistries.ENTITIES));
        // Every registered config, whatever its type, loads here; Forge loads server configs only
        // when a world starts, from that world's serverconfig folder.
        ConfigTracker.INSTANCE.loadConfigs(configDir, modBus);
        modBus.post(new FMLCommonSetupEvent());
        // Forge goes on to post InterModEnqueueEvent, InterModProcessEvent and
        // FMLLoadCompleteEvent; this launcher stops after client setup.
        modBus.post(new FMLClientSetupEvent());
        Set<Class<? extends Entity>> rendered = RenderingRegistry.loadEntityRenderers(minecraft.func_175598_ae());
        World world = new ServerWorld();
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));

        System.out.println("Mods: " + modIds);
        print("Blocks", ForgeRegistries.BLOCKS, modIds);
        print("Items", ForgeRegistries.ITEMS, modIds);
        print("Entity types", ForgeRegistries.ENTITIES, modIds);
        try (Stream<Path> configs = Files.list(configDir)) {
            System.out.println("Configs in " + configDir.toAbsolutePath() + ": "
                    + configs.map(path -> path.getFileName().toString()).sorted().collect(Collectors.toList()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("Renderers: " + rendered.stream().map(Class::getSimpleName).collect(Collectors.toList()));
        return world;
    }

    private static void print(String what, IForgeRegistry<?> registry, List<String> modIds) {
        System.out.println(what + ": " + registry.getKeys().stream().filter(key -> modIds.contains(key.getNamespace()))
                .sorted().collect(Collectors.toList()));
    }

    @SuppressWarnings("unchecked")
    private static List<Config> modsOf(URL modsToml) throws IOException {
        try (InputStream in = modsToml.openStream()) {
            List<Config> mods = new TomlParser().parse(in).get("mods");
            return mods == null ? new ArrayList<>() : mods;
        }
    }

    /** Builds the @Mod class with that id, then registers its @Mod.EventBusSubscriber classes on their buses. */
    private static void constructMod(String modId, List<String> classNames, IEventBus modBus) {
        List<Class<?>> subscribers = new ArrayList<>();
        Class<?> modClass = null;
        for (String name : classNames) {
            Class<?> c;
            try {
                // Forge reads @Mod and @Mod.EventBusSubscriber from the class bytes without
                // loading any class; this stub loads each class, though it does not initialize it.
                c = Class.forName(name, false, FMLLauncher.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                modClass = c;
            }
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                    && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                subscribers.add(c);
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod(\"" + modId + "\") class beside its mods.toml");
        }
        try {
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modId, e.getCause() != null ? e.getCause() : e);
        }
        for (Class<?> c : subscribers) {
            Mod.EventBusSubscriber.Bus bus = c.getAnnotation(Mod.EventBusSubscriber.class).bus();
            (bus == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
    }

    private static Path toPath(URL url) throws IOException {
        try {
            return Paths.get(url.toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /** The classes in the folder or jar that holds the given META-INF/mods.toml. */
    private static List<String> classNames(URL modsToml) throws IOException {
        List<String> entries = new ArrayList<>();
        if ("jar".equals(modsToml.getProtocol())) {
            URL jarFile = ((JarURLConnection) modsToml.openConnection()).getJarFileURL();
            try (JarFile jar = new JarFile(toPath(jarFile).toFile())) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    entries.add(e.nextElement().getName());
                }
            }
        } else {
            Path root = toPath(modsToml).getParent().getParent();
            try (Stream<Path> paths = Files.walk(root)) {
                paths.forEach(path -> entries.add(root.relativize(path).toString().replace('\\', '/')));
            }
        }
        return entries.stream().filter(name -> name.endsWith(".class") && !name.contains("-"))
                .map(name -> name.substring(0, name.length() - ".class".length()).replace('/', '.'))
                .collect(Collectors.toList());
    }
}
