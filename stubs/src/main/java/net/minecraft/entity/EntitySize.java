// Stand-in for Minecraft 1.14.4 (not the game): an entity's width and height.
package net.minecraft.entity;

/**
 * Width and height; scaling leaves a fixed size as it is.
 */
public class EntitySize {
    public final float field_220315_a;
    public final float field_220316_b;
    public final boolean fixed;

    public EntitySize(float width, float height, boolean fixed) {
        this.field_220315_a = width;
        this.field_220316_b = height;
        this.fixed = fixed;
    }

    public static EntitySize of(float width, float height) {
        return new EntitySize(width, height, false);
    }

    public EntitySize scaled(float factor) {
        return fixed ? this : new EntitySize(field_220315_a * factor, field_220316_b * factor, false);
    }
}
