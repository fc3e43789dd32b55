// Stand-in for Forge 1.19.2's RegistryObject: a handle on a registered value.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    private final T value;

    private RegistryObject(T value) {
        this.value = value;
    }

    /**
     * Forge's of takes an id and a registry and resolves the value later.
     */
    public static <T> RegistryObject<T> of(T value) {
        return new RegistryObject<>(value);
    }

    @Override
    public T get() {
        return value;
    }
}
