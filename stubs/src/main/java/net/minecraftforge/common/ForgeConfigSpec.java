// Stand-in for Forge 1.14.4 (not Forge): a config spec; the values live in a night-config CommentedConfig.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

import org.apache.commons.lang3.tuple.Pair;

/**
 * The builder records each value's path, default and check, build hands them to a spec, and
 * setConfig corrects and binds the loaded config that get then reads; correction here leaves keys
 * the spec does not define in place and uncounted, whereas Forge removes them.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> levelComments;
    private CommentedConfig childConfig;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> levelComments) {
        this.values = values;
        this.levelComments = levelComments;
    }

    /** Binds the spec to the data; missing or invalid values are set to their defaults (then a file is saved). */
    public void setConfig(CommentedConfig config) {
        this.childConfig = config;
        if (correct(config) > 0 && config instanceof FileConfig) {
            ((FileConfig) config).save();
        }
    }

    /** Sets every missing or invalid value to its default and the comments; returns the count of values set. */
    private int correct(CommentedConfig config) {
        int count = 0;
        for (ConfigValue<?> value : values) {
            if (!value.validator.test(config.get(value.path))) {
                config.set(value.path, value.defaultValue);
                count++;
            }
            if (value.comment != null) {
                config.setComment(value.path, value.comment);
            }
        }
        for (Map.Entry<List<String>, String> level : levelComments.entrySet()) {
            config.setComment(level.getKey(), level.getValue());
        }
        return count;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> levelComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /** Opens a category; dotted names nest. */
        public Builder push(String path) {
            currentPath.addAll(split(path));
            if (comment != null) {
                levelComments.put(new ArrayList<>(currentPath), comment);
                comment = null;
            }
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) {
                throw new IllegalArgumentException("Attempted to pop with no category pushed");
            }
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        /** Any value of the default's class is valid. */
        public <T> ConfigValue<T> define(String path, T defaultValue) {
            final Class<?> clazz = defaultValue.getClass();
            return add(new ConfigValue<T>(fullPath(path), defaultValue, o -> o != null && clazz.isInstance(o)));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(fullPath(path), defaultValue, min, max));
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), this.build());
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(values), new LinkedHashMap<>(levelComments));
            for (ConfigValue<?> value : values) {
                value.spec = spec;
            }
            return spec;
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(split(path));
            return full;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            ((ConfigValue<?>) value).comment = comment;
            comment = null;
            values.add(value);
            return value;
        }
    }

    private static List<String> split(String path) {
        return Arrays.asList(path.split("\\."));
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private String comment;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> validator) {
            this.path = Collections.unmodifiableList(path);
            this.defaultValue = defaultValue;
            this.validator = validator;
        }

        public List<String> getPath() {
            return path;
        }

        /** The loaded value; the default before the config is loaded or when the stored one is invalid. */
        public T get() {
            Objects.requireNonNull(spec, "Cannot get config value before spec is built");
            if (spec.childConfig == null) {
                return defaultValue;
            }
            Object raw = spec.childConfig.get(path);
            return validator.test(raw) ? convert(raw) : defaultValue;
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue, o -> o instanceof Boolean);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue, o -> o instanceof Number
                    && ((Number) o).doubleValue() >= min && ((Number) o).doubleValue() <= max);
        }

        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }
    }

    /** Named by the config screens; the mod defines none. */
    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(List<String> path, T defaultValue) {
            super(path, defaultValue, o -> defaultValue.getDeclaringClass().isInstance(o));
        }
    }
}
