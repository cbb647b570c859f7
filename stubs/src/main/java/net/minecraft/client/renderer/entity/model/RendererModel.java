// Stand-in for Minecraft 1.14.4 (not the game): a model part of boxes, placed at its rotation point and turned
// by its angles; rendering draws its boxes into the shared buffer.
package net.minecraft.client.renderer.entity.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelBox;

public class RendererModel {
    public float pivotX;
    public float pivotY;
    public float pivotZ;
    public float field_78795_f;
    public float field_78796_g;
    public float angleZ;
    public boolean visible = true;
    public boolean hidden;
    public final List<ModelBox> boxes = new ArrayList<>();
    private int textureOffsetX;
    private int textureOffsetY;

    /**
     * Unlike Minecraft, the model is ignored: the part is not added to the model's part list and
     * does not take its texture size.
     */
    public RendererModel(Model model) {
    }

    public RendererModel(Model model, int texOffX, int texOffY) {
        this(model);
        this.func_78784_a(texOffX, texOffY);
    }

    public RendererModel func_78784_a(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    public RendererModel func_78790_a(float x, float y, float z, int width, int height, int depth, float delta) {
        this.boxes.add(new ModelBox(this, textureOffsetX, textureOffsetY, x, y, z, width, height, depth, delta));
        return this;
    }

    public void func_78793_a(float x, float y, float z) {
        this.pivotX = x;
        this.pivotY = y;
        this.pivotZ = z;
    }

    /**
     * Unlike Minecraft, a part here has no child parts and no offsets.
     */
    public void func_78785_a(float scale) {
        if (this.hidden || !this.visible) {
            return;
        }
        GlStateManager.pushMatrix();
        GlStateManager.translatef(pivotX * scale, pivotY * scale, pivotZ * scale);
        GlStateManager.rotatef(angleZ * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
        GlStateManager.rotatef(field_78796_g * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
        GlStateManager.rotatef(field_78795_f * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
        for (ModelBox box : boxes) {
            box.draw(Tessellator.func_178181_a().func_178180_c(), scale);
        }
        GlStateManager.popMatrix();
    }
}
