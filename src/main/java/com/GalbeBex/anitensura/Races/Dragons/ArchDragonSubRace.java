/*
 * Defines the subspecies stage after ArchDragonRace, with higher health, damage and speeds, no
 * intrinsic skills of its own, and the dragon lord as every single evolution target. Evolution
 * progress weighs base EP together with the player's stat counts for elemental and dragon essence
 * items. The configured essence targets decide which of those parts count and how the 100 points
 * are split between them. When an essence is required, the counts are read only from a client
 * LocalPlayer or a ServerPlayer.
 */
package com.GalbeBex.anitensura.Races.Dragons;

import com.GalbeBex.anitensura.Races.EvolutionReqChecker;
import com.GalbeBex.anitensura.Registry.Races.AniTenRaces;
import com.GalbeBex.anitensura.config.AniTenConfig;
import com.github.manasmods.tensura.ability.SkillHelper;
import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.items.TensuraMobDropItems;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.Nullable;

public class ArchDragonSubRace extends ArchDragonRace{
    @Override
    public double getBaseHealth() {
        return 3000;
    }

    @Override
    public double getBaseAttackDamage() {
        return 4.5;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.3;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.9;
    }

    @Override
    public float getPlayerSize() {
        // Size goes down from the parent's 3 while health and damage go up.
        return 2.5f;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(2.5f);
    }

    @Override
    public double getMovementSpeed() {
        return 0.15;
    }

    @Override
    public double getSprintSpeed() {
        return 1;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 2;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 50;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // As in the parent, both ends of each pair match, which fixes aura at 60000 and magicules
        // at 90000.
        return Pair.of(60000D, 60000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(90000D, 90000D);
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Returns an empty list rather than the parent's three skills.
        List<TensuraSkill> list = new ArrayList<>();
        return list;
    }

    @Override
    @Nullable
    public Race getDefaultEvolution(Player player) {
        // All three single-evolution getters return the dragon lord, so TYPED_ELEMENT_DRAGON is
        // only reached through getNextEvolutions.
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DRAGON_LORD);
    }

    @Override
    @Nullable
    public Race getAwakeningEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DRAGON_LORD);
    }

    @Override
    @Nullable
    public Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DRAGON_LORD);
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // Always two entries, with no config toggles, unlike the parent.
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.TYPED_ELEMENT_DRAGON));
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DRAGON_LORD));
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.ARCH_DRAGON));
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // 1 = no elemental essence required, 2 = no dragon essence required, 3 = EP only
        int zeroRequirementFlags = 0;
        // Stays 0 when no branch below matches, for example a player that is neither a client
        // LocalPlayer nor a ServerPlayer while an essence is still required.
        double evoPercent = 0D;

        // A configured essence count of 0 takes that essence out of the formula, and its weight
        // moves to the remaining parts. The bits add up, so both zero gives 3.
        if (AniTenConfig.INSTANCE.racesConfig.eleEssForArchDragonSubrace.get() == 0) {
            zeroRequirementFlags+=1;
        }
        if (AniTenConfig.INSTANCE.racesConfig.drgEssForArchDragonSubrace.get() == 0) {
            zeroRequirementFlags+=2;
        }

        // With both essences off, EP alone carries the full 100. For example, 45000 EP against a
        // target of 90000 gives 50, and any EP at or above the target gives 100.
        if (zeroRequirementFlags == 3) {
            evoPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForArchDragonSubrace.get(), 100D);
        } else if (FMLEnvironment.dist.isClient() && player instanceof LocalPlayer localPlayer && zeroRequirementFlags == 0) {
            // Each essence count comes from the player's own stat counter through m_108630_() on
            // the client and m_8951_() on the server. That is why every mode has a LocalPlayer
            // branch and a ServerPlayer branch with the same maths. The LocalPlayer branches are
            // tried on the client alone, since a dedicated server has no client classes.
            double eleEssPercent = EvolutionReqChecker.getReqPercent(localPlayer.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())), AniTenConfig.INSTANCE.racesConfig.eleEssForArchDragonSubrace.get(), 33D);
            double drgEssPercent = EvolutionReqChecker.getReqPercent(localPlayer.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DRAGON_ESSENCE.get())), AniTenConfig.INSTANCE.racesConfig.drgEssForArchDragonSubrace.get(), 33D);
            // When both essences are required, the weights are 33, 33 and 34, so meeting every
            // target totals 100. Example: 5 of 10 elemental, 10 of 10 dragon essence and 30000 of
            // 60000 EP give 16.5 + 33 + 17 = 66.5.
            double epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForArchDragonSubrace.get(), 34D);
            evoPercent = epPercent+eleEssPercent+drgEssPercent;
        } else if (player instanceof ServerPlayer serverPlayer && zeroRequirementFlags == 0) {
            double eleEssPercent = EvolutionReqChecker.getReqPercent(serverPlayer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())), AniTenConfig.INSTANCE.racesConfig.eleEssForArchDragonSubrace.get(), 33D);
            double drgEssPercent = EvolutionReqChecker.getReqPercent(serverPlayer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DRAGON_ESSENCE.get())), AniTenConfig.INSTANCE.racesConfig.drgEssForArchDragonSubrace.get(), 33D);
            double epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForArchDragonSubrace.get(), 34D);
            evoPercent = epPercent+eleEssPercent+drgEssPercent;
        } else if (FMLEnvironment.dist.isClient() && player instanceof LocalPlayer localPlayer && zeroRequirementFlags == 2) {
            double eleEssPercent = EvolutionReqChecker.getReqPercent(localPlayer.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())), AniTenConfig.INSTANCE.racesConfig.eleEssForArchDragonSubrace.get(), 50D);
            double epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForArchDragonSubrace.get(), 50D);
            evoPercent = epPercent+eleEssPercent;
        } else if (player instanceof ServerPlayer serverPlayer && zeroRequirementFlags == 2) {
            double eleEssPercent = EvolutionReqChecker.getReqPercent(serverPlayer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())), AniTenConfig.INSTANCE.racesConfig.eleEssForArchDragonSubrace.get(), 50D);
            double epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForArchDragonSubrace.get(), 50D);
            evoPercent = epPercent+eleEssPercent;
        } else if (FMLEnvironment.dist.isClient() && player instanceof LocalPlayer localPlayer && zeroRequirementFlags == 1) {
            double drgEssPercent = EvolutionReqChecker.getReqPercent(localPlayer.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DRAGON_ESSENCE.get())), AniTenConfig.INSTANCE.racesConfig.drgEssForArchDragonSubrace.get(), 50D);
            double epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForArchDragonSubrace.get(), 50D);
            evoPercent = epPercent+drgEssPercent;
        } else if (player instanceof ServerPlayer serverPlayer && zeroRequirementFlags == 1) {
            double drgEssPercent = EvolutionReqChecker.getReqPercent(serverPlayer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DRAGON_ESSENCE.get())), AniTenConfig.INSTANCE.racesConfig.drgEssForArchDragonSubrace.get(), 50D);
            double epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForArchDragonSubrace.get(), 50D);
            evoPercent = epPercent+drgEssPercent;
        }

        return evoPercent;
    }

    /**
     * All three lines are listed whatever the essence config values are, in this order: EP, then
     * dragon essence, then elemental essence. Each consume line takes the item's m_41466_() as its
     * argument.
     */
    public List<Component> getRequirementsForRendering() {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        list.add(Component.m_237110_("tensura.evolution_menu.consume_requirement", TensuraMobDropItems.DRAGON_ESSENCE.get().m_41466_()));
        list.add(Component.m_237110_("tensura.evolution_menu.consume_requirement", TensuraMobDropItems.ELEMENTAL_ESSENCE.get().m_41466_()));
        return list;
    }

    @Override
    public void raceAbility(Player player) {
        if (player.m_20096_()) {
            Vec3 delta = player.m_20184_();
            double dy = delta.f_82480_ <= 0.0D ? 0.5 : delta.f_82480_ + 0.5;
            player.m_20256_(new Vec3(delta.m_7096_(), dy, delta.m_7094_()));
        }

        // This is the only difference from the parent's raceAbility: strength 1.0F instead of
        // 0.5F. The steps are copied rather than reached through super, so a change to the
        // parent's steps does not reach this race.
        SkillHelper.riptidePush(player, 1.0F);
        player.f_19864_ = true;
        player.f_19812_ = true;
        player.m_36320_();
    }
}
