// Stand-in for Minecraft 1.14.4 (not the game): the base of the game's models; its parts read the texture size.
package net.minecraft.client.renderer.model;

public class Model {
    public int field_78090_t = 64;
    public int field_78089_u = 32;
}
