// Stand-in for Minecraft 1.14.4 (not the game): draws an item stack as its flat sprite, one quad.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public void renderItem(ItemStack stack, ItemCameraTransforms.TransformType transformType) {
        if (stack.func_190926_b()) {
            return;
        }
        BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
        buffer.vertex(-0.5D, -0.25D, 0.0D).endVertex();
        buffer.vertex(0.5D, -0.25D, 0.0D).endVertex();
        buffer.vertex(0.5D, 0.75D, 0.0D).endVertex();
        buffer.vertex(-0.5D, 0.75D, 0.0D).endVertex();
    }
}
