// Stand-in for the host mod's Race: a race's stats, skills and evolutions, with plain defaults.
package com.github.manasmods.tensura.race;

import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public abstract class Race {
    private final Difficulty difficulty;

    public Race(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    /** The race's id in the host's race registry. */
    public ResourceLocation getRegistryName() {
        return TensuraRaces.RACE_REGISTRY.get().getKey(this);
    }

    public double getBaseHealth() {
        return 0;
    }

    public double getBaseAttackDamage() {
        return 0;
    }

    public double getBaseAttackSpeed() {
        return 0;
    }

    public double getKnockbackResistance() {
        return 0;
    }

    public float getPlayerSize() {
        return 0;
    }

    public double getJumpHeight() {
        return 0;
    }

    public double getMovementSpeed() {
        return 0;
    }

    public double getSprintSpeed() {
        return 0;
    }

    public double getAdditionalSpiritualHealth() {
        return 0;
    }

    public double getSpiritualHealthMultiplier() {
        return 0;
    }

    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(0.0, 0.0);
    }

    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(0.0, 0.0);
    }

    public boolean canFly() {
        return false;
    }

    public boolean isMajin() {
        return false;
    }

    public boolean isDivine() {
        return false;
    }

    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        return List.of();
    }

    @Nullable
    public Race getDefaultEvolution(Player player) {
        return null;
    }

    @Nullable
    public Race getAwakeningEvolution(Player player) {
        return null;
    }

    @Nullable
    public Race getHarvestFestivalEvolution(Player player) {
        return null;
    }

    public List<Race> getNextEvolutions(Player player) {
        return List.of();
    }

    public List<Race> getPreviousEvolutions(Player player) {
        return List.of();
    }

    /** Progress toward evolving into this race; 100 or more lets the player evolve. */
    public double getEvolutionPercentage(Player player) {
        return 0;
    }

    public List<Component> getRequirementsForRendering() {
        return List.of();
    }

    /** The race's active ability. */
    public void raceAbility(Player player) {
    }

    /** Grants the race's intrinsic skills. */
    public void triggerEvolutionRewards(Player player) {
        getIntrinsicSkills(player).forEach(skill -> TensuraPlayerCapability.learnSkill(player, skill));
    }

    public enum Difficulty {
        EASY
    }
}
