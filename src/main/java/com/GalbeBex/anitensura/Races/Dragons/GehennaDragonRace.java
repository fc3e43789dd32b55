/*
 * Sets the Gehenna Dragon's constant stats on top of DeathDragonRace and links it into the
 * evolution tree by registry lookups at call time. The spiritual health multiplier and the
 * rendered requirements aren't overridden, so they come from the Death Dragon side. Progress is
 * base EP as a percentage of the epForGehennaDragon config value, read on each call.
 */
package com.GalbeBex.anitensura.Races.Dragons;

import com.GalbeBex.anitensura.Registry.Races.AniTenRaces;
import com.GalbeBex.anitensura.config.AniTenConfig;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Undead stage after the Death Dragon, also reached from the Zombie Dragon by awakening; every
 * evolution out of it leads to the True Dragon.
 */
public class GehennaDragonRace extends DeathDragonRace {

    @Override
    public double getBaseHealth() {
        return 5000D;
    }

    @Override
    public double getBaseAttackDamage() {
        return 5.5D;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.6D;
    }

    @Override
    public float getPlayerSize() {
        return 1.8F;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(3.5D);
    }

    @Override
    public double getMovementSpeed() {
        return 0.15D;
    }

    @Override
    public double getSprintSpeed() {
        return 1.2D;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        // Extra spiritual health is 500, above the Dragon Lord's 300, though base health is lower
        // at 5000.
        return 500D;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // These ranges are fixed too: aura at 150000 and magicules at 250000, each with equal
        // bounds.
        return Pair.of(150000D,150000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(250000D,250000D);
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        // Every route out leads to the True Dragon, so a player at this stage can't branch.
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.TRUE_DRAGON);
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.TRUE_DRAGON);
    }

    @Nullable
    @Override
    public Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.TRUE_DRAGON);
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.TRUE_DRAGON));
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // There are two sources, in order: the Death Dragon, then the Zombie Dragon, each looked
        // up anew on every call.
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DEATH_DRAGON));
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.ZOMBIE_DRAGON));
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player){
        // For example, 125000 base EP against a 250000 requirement gives 50; a result over 100
        // passes through unchanged.
        return ((100.0 * TensuraPlayerCapability.getBaseEP(player)) / AniTenConfig.INSTANCE.racesConfig.epForGehennaDragon.get());
    }
}
