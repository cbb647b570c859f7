// Stand-in for Minecraft 1.14.4 (not the game): an attribute kind.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String getName();

    /** clampValue */
    double clamp(double value);

    /** getDefaultValue */
    double getDefault();
}
