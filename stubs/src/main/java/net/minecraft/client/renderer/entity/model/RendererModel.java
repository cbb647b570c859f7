// Stand-in for Minecraft 1.14.4 (not the game): a model part of boxes, placed at its rotation point and turned
// by its angles; rendering draws its boxes into the shared buffer, then its children.
package net.minecraft.client.renderer.entity.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelBox;

public class RendererModel {
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78806_j = true;
    public boolean field_78807_k;
    public final List<ModelBox> field_78804_l = new ArrayList<>();
    public List<RendererModel> field_78805_m;
    private int textureOffsetX;
    private int textureOffsetY;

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

    public RendererModel func_78789_a(float x, float y, float z, int width, int height, int depth) {
        return this.func_78790_a(x, y, z, width, height, depth, 0.0F);
    }

    public RendererModel func_78790_a(float x, float y, float z, int width, int height, int depth, float delta) {
        this.field_78804_l.add(new ModelBox(this, textureOffsetX, textureOffsetY, x, y, z, width, height, depth, delta));
        return this;
    }

    public void func_78793_a(float x, float y, float z) {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    public void func_78792_a(RendererModel child) {
        if (this.field_78805_m == null) {
            this.field_78805_m = new ArrayList<>();
        }
        this.field_78805_m.add(child);
    }

    public void func_78785_a(float scale) {
        if (this.field_78807_k || !this.field_78806_j) {
            return;
        }
        GlStateManager.pushMatrix();
        GlStateManager.translatef(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
        GlStateManager.rotatef(field_78808_h * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
        GlStateManager.rotatef(field_78796_g * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
        GlStateManager.rotatef(field_78795_f * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
        for (ModelBox box : field_78804_l) {
            box.func_178780_a(Tessellator.func_178181_a().func_178180_c(), scale);
        }
        if (this.field_78805_m != null) {
            for (RendererModel child : field_78805_m) {
                child.func_78785_a(scale);
            }
        }
        GlStateManager.popMatrix();
    }
}
