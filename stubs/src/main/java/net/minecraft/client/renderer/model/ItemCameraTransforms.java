// Stand-in for Minecraft 1.14.4 (not the game): the places an item is drawn in.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    public enum TransformType {
        NONE,
        GROUND,
        GUI,
        FIXED
    }
}
