// Stand-in for Minecraft 1.14.4 (not the game): the client; holds the font, the clipboard and the current screen,
// in a window of 854x480 pixels at GUI scale 2 (427x240 scaled).
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static Minecraft instance;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final KeyboardListener field_195559_v = new KeyboardListener();
    public Screen field_71462_r;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRendererManager renderManager = new EntityRendererManager(new TextureManager());
    private final int scaledWidth = 427;
    private final int scaledHeight = 240;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    public EntityRendererManager func_175598_ae() {
        return renderManager;
    }

    /** displayGuiScreen: the screen becomes the current one and is initialised at the window's scaled size. */
    public void func_147108_a(Screen screen) {
        this.field_71462_r = screen;
        if (screen != null) {
            screen.init(this, this.scaledWidth, this.scaledHeight);
        }
    }
}
