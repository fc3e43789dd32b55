// Stand-in for Forge 1.19.2's RegisterEvent: fired once for each registry, to fill it.
package net.minecraftforge.registries;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registry = registry;
    }

    /** Runs the consumer only when this event is for that registry. */
    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
        if (key.equals(registry.getRegistryKey())) {
            IForgeRegistry<T> target = (IForgeRegistry<T>) registry;
            consumer.accept((name, value) -> target.register(new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), name), value));
        }
    }

    public interface RegisterHelper<T> {
        /** Files the value under the active mod's namespace. */
        void register(String name, T value);
    }
}
