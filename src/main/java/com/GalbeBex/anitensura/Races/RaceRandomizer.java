/*
 * Picks one of eight elemental dragon races at random from the Tensura race registry. Two lookup
 * methods only return a race: one for elemental dragons and one for subspecies arch dragons. The
 * third method draws an elemental dragon race, applies it to a player and then grants evolution
 * rewards. Each method makes its own Random, so the class holds no state and its methods can be
 * called in any order.
 */
package com.GalbeBex.anitensura.Races;

import com.GalbeBex.anitensura.Registry.Races.AniTenRaces;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;

import java.util.Random;

import net.minecraft.world.entity.player.Player;

/**
 * Only static methods, so callers use the class directly. All three switches use one index order:
 * dark, earth, fire, light, space, water, wind, lightning.
 */
public class RaceRandomizer {

    /**
     * Looks up the drawn elemental dragon race in the registry on each call and returns it to the
     * caller. No player state is changed here.
     */
    public static Race getEleDragonRace() {
        // The null start value is returned only if no case matches, and nextInt(8) never yields a
        // value outside the eight cases.
        Race chosenElement = null;
        Random random = new Random();
        // nextInt(8) gives 0 to 7 with equal chance, so each element has a one in eight chance;
        // for example, a draw of 4 returns the space element dragon.
        switch (random.nextInt(8)) {
            case 0:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DARK_ELEMENT_DRAGON);
                break;
            case 1:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.EARTH_ELEMENT_DRAGON);
                break;
            case 2:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.FIRE_ELEMENT_DRAGON);
                break;
            case 3:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHT_ELEMENT_DRAGON);
                break;
            case 4:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SPACE_ELEMENT_DRAGON);
                break;
            case 5:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WATER_ELEMENT_DRAGON);
                break;
            case 6:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WIND_ELEMENT_DRAGON);
                break;
            case 7:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHTNING_ELEMENT_DRAGON);
                break;
        }
        return chosenElement;
    }

    /**
     * Unlike getEleDragonRace, this applies the drawn race to the player instead of returning it.
     * Its draw is separate, so it need not match an earlier getEleDragonRace result.
     */
    public static void randomEvolveEleDragon(Player player) {
        // The base element dragon race is looked up once, before the draw. Every branch triggers
        // evolution rewards from this race, not from the elemental race that was set.
        Race race = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.ELEMENT_DRAGON);
        // A fresh capability instance is built here rather than read from the player; setRace is
        // still given the player, so the new race is applied through that call.
        TensuraPlayerCapability capabilities = new TensuraPlayerCapability();
        Random random = new Random();
        // Each branch sets the race first and then triggers the rewards. For example, a draw of 2
        // sets the fire element dragon and then grants the base element dragon's rewards.
        switch (random.nextInt(8)) {
            case 0:
                capabilities.setRace(player, TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DARK_ELEMENT_DRAGON), false);
                race.triggerEvolutionRewards(player);
                break;
            case 1:
                capabilities.setRace(player, TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.EARTH_ELEMENT_DRAGON), false);
                race.triggerEvolutionRewards(player);
                break;
            case 2:
                capabilities.setRace(player, TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.FIRE_ELEMENT_DRAGON), false);
                race.triggerEvolutionRewards(player);
                break;
            case 3:
                capabilities.setRace(player, TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHT_ELEMENT_DRAGON), false);
                race.triggerEvolutionRewards(player);
                break;
            case 4:
                capabilities.setRace(player, TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SPACE_ELEMENT_DRAGON), false);
                race.triggerEvolutionRewards(player);
                break;
            case 5:
                capabilities.setRace(player, TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WATER_ELEMENT_DRAGON), false);
                race.triggerEvolutionRewards(player);
                break;
            case 6:
                capabilities.setRace(player, TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WIND_ELEMENT_DRAGON), false);
                race.triggerEvolutionRewards(player);
                break;
            case 7:
                capabilities.setRace(player, TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHTNING_ELEMENT_DRAGON), false);
                race.triggerEvolutionRewards(player);
                break;
        }
    }

    /**
     * Same draw and index order as getEleDragonRace, but it returns the matching subspecies arch
     * dragon, so a draw of 2 gives the fire subspecies arch dragon.
     */
    public static Race getSArchDragonRace() {
        Race chosenElement = null;
        Random random = new Random();
        // A fresh draw on every call, so repeated calls can return different elements, and the
        // result is independent of any other method here.
        switch (random.nextInt(8)) {
            case 0:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DARK_SUBSPECIES_ARCH_DRAGON);
                break;
            case 1:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.EARTH_SUBSPECIES_ARCH_DRAGON);
                break;
            case 2:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.FIRE_SUBSPECIES_ARCH_DRAGON);
                break;
            case 3:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHT_SUBSPECIES_ARCH_DRAGON);
                break;
            case 4:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SPACE_SUBSPECIES_ARCH_DRAGON);
                break;
            case 5:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WATER_SUBSPECIES_ARCH_DRAGON);
                break;
            case 6:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WIND_SUBSPECIES_ARCH_DRAGON);
                break;
            case 7:
                chosenElement = TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHTNING_SUBSPECIES_ARCH_DRAGON);
                break;
        }
        return chosenElement;
    }
}
