/*
 * Defines a divine dragon race with no further evolution. It replaces the parent's stats with
 * fixed large values and grants one intrinsic skill. Players can reach it from two earlier races.
 * Evolution progress compares the player's base EP against a configured threshold, and players who
 * are both a true demon lord and a true hero get a bonus. The requirement list shown in the
 * evolution menu lists the same two conditions.
 */
package com.GalbeBex.anitensura.Races.Dragons;

import com.GalbeBex.anitensura.Registry.Races.AniTenRaces;
import com.GalbeBex.anitensura.config.AniTenConfig;
import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.registry.skill.IntrinsicSkills;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class OriginDragonRace extends DragonLordRace {
    @Override
    public double getBaseHealth() {
        return 9000.0D;
    }

    @Override
    public double getBaseAttackDamage() {
        return 8.0D;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 5.0D;
    }

    @Override
    public double getKnockbackResistance() {
        return 1.0D;
    }

    @Override
    public float getPlayerSize() {
        return 1.7F;
    }

    @Override
    public double getMovementSpeed() {
        return 0.5D;
    }

    @Override
    public double getSprintSpeed() {
        return 1.5D;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 1000.0D;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 4.5D;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(1000000.0D, 1000000.0D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(1500000.0D, 1500000.0D);
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        // This list holds only Divine Ki Release and is rebuilt on every call, so callers can
        // modify it without side effects.
        list.add(IntrinsicSkills.DIVINE_KI_RELEASE.get());
        return list;
    }

    public boolean isMajin() {
        return false;
    }

    public boolean isDivine() {
        return true;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        // An empty list means no race follows this one.
        return new ArrayList<>();
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // Both earlier races are looked up in the race registry on each call rather than cached.
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DRAGON_LORD));
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.GEHENNA_DRAGON));
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Base EP supplies up to 50 points once it reaches the configured EP. For example, with a
        // config value of 1,000,000 and 500,000 base EP, the result is 25, or 75 when both
        // awakenings are held. Nothing caps the result, so extra EP can push it past these values.
        double awakenPercent = 0.0D;
        // Being both a true demon lord and a true hero grants the other half of the progress
        if (TensuraPlayerCapability.isTrueDemonLord(player) && TensuraPlayerCapability.isTrueHero(player)) {
            awakenPercent = 50.0D;
            // Same EP formula as the fallback below, plus the fixed 50.
            return (TensuraPlayerCapability.getBaseEP(player) * 50.0D) / AniTenConfig.INSTANCE.racesConfig.epForOriginDragon.get() + awakenPercent;
        }

        return (TensuraPlayerCapability.getBaseEP(player) * 50.0D) / AniTenConfig.INSTANCE.racesConfig.epForOriginDragon.get();
    }

    @Override
    public List<Component> getRequirementsForRendering() {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        // The awaken requirement line is a translated template that takes both title names as
        // arguments.
        list.add(Component.m_237110_("tensura.evolution_menu.awaken_requirement", Component.m_237115_("tensura.attribute.true_demon_lord.name"), Component.m_237115_("tensura.attribute.true_hero.name")));
        return list;
    }
}
