// Stand-in for Minecraft 1.14.4 (not the game): binds textures by location; with no window it only keeps
// the location last bound, so a test can see what a renderer drew with.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private ResourceLocation bound;

    public void bind(ResourceLocation resource) {
        this.bound = resource;
    }

    public ResourceLocation getBoundTexture() {
        return bound;
    }
}
