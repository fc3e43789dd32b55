// Stand-in for the host mod's TensuraRaces: the race registry, existing before registration.
package com.github.manasmods.tensura.registry.race;

import com.github.manasmods.tensura.race.Race;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class TensuraRaces {
    private static final IForgeRegistry<Race> REGISTRY = IForgeRegistry.create(new ResourceLocation("tensura", "races"));
    public static final Supplier<IForgeRegistry<Race>> RACE_REGISTRY = () -> REGISTRY;
}
