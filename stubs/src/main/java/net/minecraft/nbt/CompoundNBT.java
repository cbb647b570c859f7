// Stand-in for Minecraft 1.14.4 (not the game): a compound tag, keys to values (plain Java values or compounds).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte getTypeId() {
        return 10;
    }

    private static byte typeOf(Object v) {
        if (v instanceof Byte || v instanceof Boolean) {
            return 1;
        } else if (v instanceof Short) {
            return 2;
        } else if (v instanceof Integer) {
            return 3;
        } else if (v instanceof Long) {
            return 4;
        } else if (v instanceof Float) {
            return 5;
        } else if (v instanceof Double) {
            return 6;
        } else if (v instanceof String) {
            return 8;
        } else if (v instanceof INBT) {
            return ((INBT) v).getTypeId();
        }
        return 0;
    }

    public Set<String> keys() {
        return values.keySet();
    }

    /** contains(key, type); type 99 matches any number */
    public boolean func_150297_b(String key, int type) {
        byte t = typeOf(values.get(key));
        return t == type || (type == 99 && t >= 1 && t <= 6);
    }

    /** put */
    public INBT func_218657_a(String key, INBT value) {
        values.put(key, value);
        return value;
    }

    public void func_74757_a(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void putShort(String key, short value) {
        values.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    private Number number(String key) {
        Object v = values.get(key);
        return v instanceof Number ? (Number) v : Integer.valueOf(0);
    }

    public boolean func_74767_n(String key) {
        return number(key).byteValue() != 0;
    }

    /**
     * Number.intValue truncates toward zero, while Minecraft floors decimal tags, so a stored -1.5
     * gives -1 here and -2 there.
     */
    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public long getLong(String key) {
        return number(key).longValue();
    }

    public float getFloat(String key) {
        return number(key).floatValue();
    }

    public double getDouble(String key) {
        return number(key).doubleValue();
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : "";
    }

    /** getCompound: an empty compound when missing */
    public CompoundNBT func_74775_l(String key) {
        Object v = values.get(key);
        return v instanceof CompoundNBT ? (CompoundNBT) v : new CompoundNBT();
    }

    @Override
    public String toString() {
        // Java map text such as {X=1}, unlike Minecraft's tag text {X:1}.
        return values.toString();
    }
}
