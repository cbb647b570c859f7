// Stand-in for Minecraft 1.14.4 (not the game): the attributes a living entity has registered.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> field_111154_a = new HashMap<>();

    /** getAttributeInstance */
    @Nullable
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return field_111154_a.get(attribute.func_111108_a());
    }

    /** registerAttribute: starts at the attribute's default */
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        if (field_111154_a.containsKey(attribute.func_111108_a())) {
            throw new IllegalArgumentException("Attribute is already registered!");
        }
        IAttributeInstance instance = new IAttributeInstance() {
            private double base = attribute.func_111110_b();

            @Override
            public IAttribute func_111123_a() {
                return attribute;
            }

            @Override
            public double func_111125_b() {
                return base;
            }

            @Override
            public void func_111128_a(double value) {
                base = value;
            }

            @Override
            public double func_111126_e() {
                return attribute.func_111109_a(base);
            }
        };
        field_111154_a.put(attribute.func_111108_a(), instance);
        return instance;
    }
}
