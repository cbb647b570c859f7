// Stand-in for Minecraft 1.14.4 (not the game): an entity's value of one attribute (no modifiers here).
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    /** setBaseValue */
    void func_111128_a(double value);

    /** getValue */
    double func_111126_e();
}
