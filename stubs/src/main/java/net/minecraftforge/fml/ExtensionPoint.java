// Stand-in for Forge 1.14.4 (not Forge): a typed key under which a mod offers an extension (a Supplier<T>).
package net.minecraftforge.fml;

import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;

public class ExtensionPoint<T> {
    /** The mod's config screen: given the game and the parent screen, it makes the config screen. */
    public static final ExtensionPoint<BiFunction<Minecraft, Screen, Screen>> CONFIGGUIFACTORY = new ExtensionPoint<>();

    private ExtensionPoint() {
    }
}
