// Stand-in for Minecraft 1.14.4 (not the game): one box of a model part, drawn as six four-cornered faces.
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.entity.model.RendererModel;

public class ModelBox {
    /** Corner i has x from bit 0, y from bit 1, z from bit 2 (0 = low side, 1 = high side). */
    private static final int[][] FACES = {{1, 3, 7, 5}, {0, 4, 6, 2}, {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}};
    public final float minX;
    public final float minY;
    public final float minZ;
    public final float maxX;
    public final float maxY;
    public final float maxZ;

    public ModelBox(RendererModel renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta) {
        this.minX = x - delta;
        this.minY = y - delta;
        this.minZ = z - delta;
        this.maxX = x + dx + delta;
        this.maxY = y + dy + delta;
        this.maxZ = z + dz + delta;
    }

    public void draw(BufferBuilder buffer, float scale) {
        for (int[] face : FACES) {
            for (int corner : face) {
                buffer.vertex(((corner & 1) == 0 ? minX : maxX) * scale,
                        ((corner & 2) == 0 ? minY : maxY) * scale,
                        ((corner & 4) == 0 ? minZ : maxZ) * scale).endVertex();
            }
        }
    }
}
