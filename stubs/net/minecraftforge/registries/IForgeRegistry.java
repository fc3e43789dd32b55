// Stand-in for Forge 1.19.2's IForgeRegistry: values filed under ids.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    /** The registered value, or null. */
    V getValue(ResourceLocation id);

    /** The value's id, or null where it is not registered. */
    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    ResourceKey<Registry<V>> getRegistryKey();

    /** Files the value; an id registered twice fails. */
    void register(ResourceLocation id, V value);

    static <V> IForgeRegistry<V> create(ResourceLocation name) {
        ResourceKey<Registry<V>> key = ResourceKey.createRegistryKey(name);
        Map<ResourceLocation, V> values = new LinkedHashMap<>();
        return new IForgeRegistry<>() {
            @Override
            public V getValue(ResourceLocation id) {
                // An unknown id gives null for every registry here, while a defaulted Forge
                // registry, such as the item registry, returns its default value instead.
                return values.get(id);
            }

            @Override
            public ResourceLocation getKey(V value) {
                return values.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
            }

            @Override
            public Set<ResourceLocation> getKeys() {
                return values.keySet();
            }

            @Override
            public ResourceKey<Registry<V>> getRegistryKey() {
                return key;
            }

            @Override
            public void register(ResourceLocation id, V value) {
                if (values.putIfAbsent(id, value) != null) {
                    throw new IllegalStateException("Duplicate registration " + id);
                }
            }
        };
    }
}
