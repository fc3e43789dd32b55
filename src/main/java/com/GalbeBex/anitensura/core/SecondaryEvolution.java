/*
 * Hooks the end of the Tensura race-evolution helper so that a player who evolves into one of
 * three dragon races is evolved a second time into an element-specific variant. The injected
 * handler reads the race just applied and returns at once for any other race. Otherwise it picks
 * one of eight elements with a fresh random draw, looks the matching variant up in the race
 * registry and passes it back into the same evolveRace method. That second call returns through
 * the same hook, so the handler runs again for the variant, and its name check decides whether
 * anything further happens.
 */
package com.GalbeBex.anitensura.core;

import com.GalbeBex.anitensura.Registry.Races.AniTenRaces;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.race.RaceHelper;
import com.github.manasmods.tensura.registry.race.TensuraRaces;

import java.util.Objects;
import java.util.Random;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The mixin target is RaceHelper, so the static handler below is woven into that class rather than
 * called directly.
 */
@Mixin(RaceHelper.class)
public class SecondaryEvolution {
    /**
     * Injected at every return point of evolveRace with remap off, so the descriptor is matched
     * against the names as written, without mapping. The handler ignores the returned boolean in
     * cir and runs whether or not the first evolution reported success.
     */
    @Inject(method = "evolveRace(Lnet/minecraft/world/entity/player/Player;Lcom/github/manasmods/tensura/race/Race;ZZ)Z", at = @At(value = "RETURN"), remap = false)
    private static void elementalEvolution(Player player, Race newRace, boolean showTitle, boolean notify, CallbackInfoReturnable<Boolean> cir) {
        // True for any race other than the three base dragon races; only those three lead on to a
        // second, element-specific evolution.
        boolean noElementBranch = !Objects.equals(newRace.getRegistryName(), AniTenRaces.ELEMENT_DRAGON) && !Objects.equals(newRace.getRegistryName(), AniTenRaces.TYPED_ELEMENT_DRAGON) && !Objects.equals(newRace.getRegistryName(), AniTenRaces.SUBSPECIES_ARCH_DRAGON);
        if (noElementBranch) return;

        // Set in whichever case the draw selects, according to which of the three base races was
        // applied.
        Race elementTree = null;
        // A new Random is created on each call; nextInt(8) yields 0 to 7 and each value has a case
        // below, so a draw of 2 gives the fire variant.
        Random rng = new Random();

        // Pick one of eight elements at random for the follow-up evolution
        switch (rng.nextInt(8)) {
            case 0 -> {
                // Each case holds two checks: the subspecies arch dragon maps to its own variant
                // family, while element dragon and typed element dragon share the element dragon
                // family.
                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.SUBSPECIES_ARCH_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DARK_SUBSPECIES_ARCH_DRAGON);

                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.ELEMENT_DRAGON) || Objects.equals(newRace.getRegistryName(), AniTenRaces.TYPED_ELEMENT_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DARK_ELEMENT_DRAGON);
            }
            case 1 -> {
                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.SUBSPECIES_ARCH_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.EARTH_SUBSPECIES_ARCH_DRAGON);

                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.ELEMENT_DRAGON) || Objects.equals(newRace.getRegistryName(), AniTenRaces.TYPED_ELEMENT_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.EARTH_ELEMENT_DRAGON);
            }
            case 2 -> {
                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.SUBSPECIES_ARCH_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.FIRE_SUBSPECIES_ARCH_DRAGON);

                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.ELEMENT_DRAGON) || Objects.equals(newRace.getRegistryName(), AniTenRaces.TYPED_ELEMENT_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.FIRE_ELEMENT_DRAGON);
            }
            case 3 -> {
                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.SUBSPECIES_ARCH_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHT_SUBSPECIES_ARCH_DRAGON);

                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.ELEMENT_DRAGON) || Objects.equals(newRace.getRegistryName(), AniTenRaces.TYPED_ELEMENT_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHT_ELEMENT_DRAGON);
            }
            case 4 -> {
                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.SUBSPECIES_ARCH_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHTNING_SUBSPECIES_ARCH_DRAGON);

                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.ELEMENT_DRAGON) || Objects.equals(newRace.getRegistryName(), AniTenRaces.TYPED_ELEMENT_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHTNING_ELEMENT_DRAGON);
            }
            case 5 -> {
                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.SUBSPECIES_ARCH_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SPACE_SUBSPECIES_ARCH_DRAGON);

                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.ELEMENT_DRAGON) || Objects.equals(newRace.getRegistryName(), AniTenRaces.TYPED_ELEMENT_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SPACE_ELEMENT_DRAGON);
            }
            case 6 -> {
                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.SUBSPECIES_ARCH_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WATER_SUBSPECIES_ARCH_DRAGON);

                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.ELEMENT_DRAGON) || Objects.equals(newRace.getRegistryName(), AniTenRaces.TYPED_ELEMENT_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WATER_ELEMENT_DRAGON);
            }
            case 7 -> {
                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.SUBSPECIES_ARCH_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WIND_SUBSPECIES_ARCH_DRAGON);

                if (Objects.equals(newRace.getRegistryName(), AniTenRaces.ELEMENT_DRAGON) || Objects.equals(newRace.getRegistryName(), AniTenRaces.TYPED_ELEMENT_DRAGON))
                    elementTree = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WIND_ELEMENT_DRAGON);
            }
        }

        // Evolves again with title and notification flags set to true, re-entering this hook on
        // return; elementTree is the registry lookup chosen above.
        RaceHelper.evolveRace(player, elementTree, true, true);
    }
}
