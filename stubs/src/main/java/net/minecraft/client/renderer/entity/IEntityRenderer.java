// Stand-in for Minecraft 1.14.4 (not the game): what a layer asks of the renderer it belongs to.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public interface IEntityRenderer<T extends Entity, M extends EntityModel<T>> {
    void func_110776_a(ResourceLocation location);
}
