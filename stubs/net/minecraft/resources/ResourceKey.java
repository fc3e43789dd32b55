// Stand-in for Minecraft 1.19.2's ResourceKey: the key that names a registry.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    private ResourceKey() {
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
        // Ignores the location and makes a new key each time; Minecraft interns one key per name.
        return new ResourceKey<>();
    }
}
