/*
 * Gives the Dragon Lord its fixed numbers and its place in the evolution tree, overriding what
 * ElementDragonRace supplies. Each stat method returns a constant. Each evolution hook and list
 * looks races up in the host registry by AniTenRaces id at call time. Progress is the player's
 * base EP as a percentage of a requirement read from the shared config on every call, so a
 * reloaded config takes effect without rebuilding the race.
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

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Stage after the Subspecies Arch Dragon or the Element Dragon; every evolution out of it leads to
 * the True Dragon.
 */
public class DragonLordRace extends ElementDragonRace {

    @Override
    public double getBaseHealth() {
        return 6000D;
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
        return 1.3D;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 300D;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 3.5D;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Both bounds are 200000, so the aura range has no spread; the magicule range below is
        // fixed at 300000 the same way.
        return Pair.of(200000D,200000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(300000D,300000D);
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        // The default, awakening and harvest festival routes all give the same race, so the route
        // a player takes out of this stage doesn't change the result.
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
        // A new list is built on each call, so a caller that edits it leaves later calls
        // unaffected.
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.TRUE_DRAGON));
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SUBSPECIES_ARCH_DRAGON));
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.ELEMENT_DRAGON));
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Putting 100.0 first keeps the math in double: 150000 base EP against a 300000
        // requirement gives 50. Nothing here caps the result, so 600000 EP gives 200.
        return (100.0 * TensuraPlayerCapability.getBaseEP(player)) / AniTenConfig.INSTANCE.racesConfig.epForDragonLord.get();
    }

    @Override
    public List<Component> getRequirementsForRendering() {
        // The single EP line matches getEvolutionPercentage, which weighs base EP alone.
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }
}
