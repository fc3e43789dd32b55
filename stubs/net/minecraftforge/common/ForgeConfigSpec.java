// Stand-in for Forge 1.19.2's ForgeConfigSpec: a spec of typed, commented values, loaded from a TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Writes the file with the defaults and comments when it is absent, then reads it; a value that is
     * missing, of another type or out of its range takes its default.
     */
    public void load(Path file) {
        if (!Files.exists(file)) {
            CommentedConfig defaults = TomlFormat.newConfig(LinkedHashMap::new);
            for (ConfigValue<?> value : values) {
                defaults.set(value.path, value.defaultValue);
                defaults.setComment(value.path, value.comment);
            }
            TomlFormat.instance().createWriter().write(defaults, file.toFile(), WritingMode.REPLACE);
        }
        // An existing file is only read here, so entries that are missing or invalid take their
        // defaults in memory but stay as they are in the file, unlike Forge, which corrects such a
        // file and saves it.
        CommentedConfig config = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR);
        for (ConfigValue<?> value : values) {
            value.load(config.get(value.path));
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            // Popping at the root throws the list's IndexOutOfBoundsException here, while Forge
            // checks the count and throws IllegalArgumentException.
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(), key, defaultValue);
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(min, max), key, defaultValue);
        }

        /** Runs the constructor on this builder and builds the spec. */
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> constructor) {
            T object = constructor.apply(this);
            return Pair.of(object, new ForgeConfigSpec(List.copyOf(values)));
        }

        private <T, V extends ConfigValue<T>> V add(V value, String key, T defaultValue) {
            value.path = new ArrayList<>(path);
            value.path.add(key);
            value.defaultValue = defaultValue;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }
    }

    public abstract static class ConfigValue<T> {
        List<String> path;
        T defaultValue;
        String comment;
        private T value;

        /** Throws until the spec has been loaded. */
        public T get() {
            if (value == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            }
            return value;
        }

        private void load(Object raw) {
            T read = convert(raw);
            value = read == null ? defaultValue : read;
        }

        /** The value read from the file, or null where it is not valid. */
        abstract T convert(Object raw);
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        @Override
        Boolean convert(Object raw) {
            return raw instanceof Boolean flag ? flag : null;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        private DoubleValue(double min, double max) {
            this.min = min;
            this.max = max;
        }

        @Override
        Double convert(Object raw) {
            return raw instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max ? number.doubleValue() : null;
        }
    }
}
