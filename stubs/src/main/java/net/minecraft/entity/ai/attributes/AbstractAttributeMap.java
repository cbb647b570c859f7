// Stand-in for Minecraft 1.14.4 (not the game): the attributes a living entity has registered.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> byName = new HashMap<>();

    @Nullable
    public IAttributeInstance find(IAttribute attribute) {
        return byName.get(attribute.getName());
    }

    /** Starts at the attribute's default */
    public IAttributeInstance register(IAttribute attribute) {
        if (byName.containsKey(attribute.getName())) {
            throw new IllegalArgumentException("Attribute is already registered!");
        }
        IAttributeInstance instance = new IAttributeInstance() {
            private double base = attribute.getDefault();

            @Override
            public void func_111128_a(double value) {
                base = value;
            }

            @Override
            public double func_111126_e() {
                // The game applies modifiers to the base before clamping; here only the base is
                // clamped.
                return attribute.clamp(base);
            }
        };
        byName.put(attribute.getName(), instance);
        return instance;
    }
}
