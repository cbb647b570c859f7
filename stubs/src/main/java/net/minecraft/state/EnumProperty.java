// Stand-in for Minecraft 1.14.4 (not the game): a block state property whose values are an enum's constants.
package net.minecraft.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.IStringSerializable;

/**
 * Unlike Minecraft's property, it can neither list its values nor parse a name.
 */
public class EnumProperty<T extends Enum<T> & IStringSerializable> {
    private final String name;
    private final Map<String, T> nameToValue = new LinkedHashMap<>();

    protected EnumProperty(String name, Class<T> valueClass) {
        this.name = name;
        for (T value : valueClass.getEnumConstants()) {
            String key = value.func_176610_l();
            if (nameToValue.containsKey(key)) {
                throw new IllegalArgumentException("Multiple values have the same name '" + key + "'");
            }
            nameToValue.put(key, value);
        }
    }

    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177709_a(String name, Class<T> clazz) {
        return new EnumProperty<>(name, clazz);
    }
}
