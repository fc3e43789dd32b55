/*
 * Overrides only the bulk and movement numbers, the forward evolutions and the EP setting of
 * MediumDragonRace. Its default evolution, previous race, requirement text and remaining stats are
 * the medium dragon's. Progress divides by its own epForGroundDragon setting.
 */
package com.GalbeBex.anitensura.Races.Dragons;

import com.GalbeBex.anitensura.Registry.Races.AniTenRaces;
import com.GalbeBex.anitensura.config.AniTenConfig;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

/**
 * Subspecies of the medium dragon tier, reached from the Lesser Dragon; heavier and slower, and it
 * leads only to the Arch Dragon.
 */
public class GroundDragonSubRace extends MediumDragonRace {

    @Override
    public double getBaseHealth() {
        return 700D;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.6D;
    }

    @Override
    public double getMovementSpeed() {
        return 0.1D;
    }

    @Override
    public double getSprintSpeed() {
        return 0.4D;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // Only the Arch Dragon is offered: the Zombie Dragon branch the medium dragon lists is
        // dropped, and the inherited default evolution is also the Arch Dragon.
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.ARCH_DRAGON));
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        return (TensuraPlayerCapability.getBaseEP(player)*100)/AniTenConfig.INSTANCE.racesConfig.epForGroundDragon.get();
    }
}
