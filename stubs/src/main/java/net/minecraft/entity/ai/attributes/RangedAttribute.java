// Stand-in for Minecraft 1.14.4 (not the game): an attribute whose values lie in a range.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final String name;
    private final double defaultValue;
    private final double minimumValue;
    private final double maximumValue;

    public RangedAttribute(String name, double defaultValue, double minimumValue, double maximumValue) {
        // Bounds go unchecked here; the game throws if the minimum exceeds the maximum or the
        // default is out of range.
        this.name = name;
        this.defaultValue = defaultValue;
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public double clamp(double value) {
        return Math.max(minimumValue, Math.min(maximumValue, value));
    }

    @Override
    public double getDefault() {
        return defaultValue;
    }
}
