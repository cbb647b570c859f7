// Stand-in for Minecraft 1.14.4 (not the game): one box of a model part, drawn as six four-cornered faces.
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.entity.model.RendererModel;

public class ModelBox {
    /** Corner i has x from bit 0, y from bit 1, z from bit 2 (0 = low side, 1 = high side). */
    private static final int[][] FACES = {{1, 3, 7, 5}, {0, 4, 6, 2}, {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}};
    public final float field_78252_a;
    public final float field_78250_b;
    public final float field_78251_c;
    public final float field_78248_d;
    public final float field_78249_e;
    public final float field_78246_f;

    public ModelBox(RendererModel renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta) {
        this.field_78252_a = x - delta;
        this.field_78250_b = y - delta;
        this.field_78251_c = z - delta;
        this.field_78248_d = x + dx + delta;
        this.field_78249_e = y + dy + delta;
        this.field_78246_f = z + dz + delta;
    }

    public void func_178780_a(BufferBuilder buffer, float scale) {
        for (int[] face : FACES) {
            for (int corner : face) {
                buffer.func_181662_b(((corner & 1) == 0 ? field_78252_a : field_78248_d) * scale,
                        ((corner & 2) == 0 ? field_78250_b : field_78249_e) * scale,
                        ((corner & 4) == 0 ? field_78251_c : field_78246_f) * scale).func_181675_d();
            }
        }
    }
}
