/*
 * Defines a dragon race above ArchDragonRace that leads only to DRAGON_LORD, with fixed stat
 * getters, no intrinsic skills and a riptide-style race ability. Evolution progress combines base
 * EP with two item statistics, one for elemental essence and one for dragon essence, and each
 * target comes from AniTenConfig. Setting either essence target to 0 drops that essence from the
 * calculation and hands its share to the remaining requirements, so the weights that are counted
 * add up to 100. Item statistics are read from the LocalPlayer on a client and from the
 * ServerPlayer on the server side.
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

public class ElementDragonRace extends ArchDragonRace {

    @Override
    public double getBaseHealth() {
        return 4000D;
    }

    @Override
    public double getBaseAttackDamage() {
        return 3.5D;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.2D;
    }

    @Override
    public double getKnockbackResistance() {
        return 1D;
    }

    @Override
    public float getPlayerSize() {
        return 2F;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(3D);
    }

    @Override
    public double getMovementSpeed() {
        return 0.13D;
    }

    @Override
    public double getSprintSpeed() {
        return 1.1D;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 50D;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 3D;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(80000D,80000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(120000D,120000D);
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Returns a new empty list, so this race grants no intrinsic skills of its own through
        // this method.
        List<TensuraSkill> list = new ArrayList<>();
        return list;
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DRAGON_LORD);
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DRAGON_LORD);
    }

    @Nullable
    @Override
    public Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DRAGON_LORD);
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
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
    public double getEvolutionPercentage(Player player){
        double epPercent;
        double eleEssPercent;
        double drgEssPercent;
        // Bit flags: 1 marks an elemental essence target of 0 and 2 marks a dragon essence target
        // of 0, so the value runs from 0 to 3; targets of 0 and 5 give 1, and two zero targets
        // give 1 + 2 = 3.
        int zeroRequirementFlags = 0;
        // Stays 0.0 if no branch below matches, which happens when some essence is required but
        // the player is neither a client LocalPlayer nor a ServerPlayer.
        double evoPercent = 0.0;

        if (AniTenConfig.INSTANCE.racesConfig.eleEssForElementDragon.get() == 0.0){
            zeroRequirementFlags++;
        }
        if (AniTenConfig.INSTANCE.racesConfig.drgEssForElementDragon.get() == 0.0){
            zeroRequirementFlags = zeroRequirementFlags + 2;
        }

        // With both essence targets at 0, EP alone carries the full weight of 100.
        if (zeroRequirementFlags == 3){
            evoPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForElementDragon.get(), 100);
        } else if (FMLEnvironment.dist.isClient() && player instanceof LocalPlayer playerClient && zeroRequirementFlags == 0){
            //get conditions if both ess is required
            eleEssPercent = EvolutionReqChecker.getReqPercent(playerClient.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())),
                    AniTenConfig.INSTANCE.racesConfig.eleEssForElementDragon.get(), 33);
            // The dist check is tested before the LocalPlayer check, so the client-only type is
            // only tested on a client, where each essence statistic is read through m_108630_.
            drgEssPercent = EvolutionReqChecker.getReqPercent(playerClient.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DRAGON_ESSENCE.get())),
                    AniTenConfig.INSTANCE.racesConfig.drgEssForElementDragon.get(), 33);
            epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player),
                    AniTenConfig.INSTANCE.racesConfig.epForElementDragon.get(), 34);
            // Sums the three weighted parts; the weights passed as the last argument to
            // getReqPercent are 33, 33 and 34, which total 100.
            evoPercent = epPercent + eleEssPercent + drgEssPercent;
        } else if (player instanceof ServerPlayer playerServer && zeroRequirementFlags == 0){
            //get conditions if both ess is required
            eleEssPercent = EvolutionReqChecker.getReqPercent(playerServer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())),
                    AniTenConfig.INSTANCE.racesConfig.eleEssForElementDragon.get(), 33);
            // Same calculation on the server side, where ServerPlayer's m_8951_ supplies the
            // statistics; on a client-hosted world a ServerPlayer is not a LocalPlayer, so it
            // falls through to this branch.
            drgEssPercent = EvolutionReqChecker.getReqPercent(playerServer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DRAGON_ESSENCE.get())),
                    AniTenConfig.INSTANCE.racesConfig.drgEssForElementDragon.get(), 33);
            epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player),
                    AniTenConfig.INSTANCE.racesConfig.epForElementDragon.get(), 34);
            evoPercent = epPercent + eleEssPercent + drgEssPercent;
        } else if (FMLEnvironment.dist.isClient() && player instanceof LocalPlayer playerClient && zeroRequirementFlags == 2){
            //if only the elemental ess is required
            eleEssPercent = EvolutionReqChecker.getReqPercent(playerClient.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())),
                    AniTenConfig.INSTANCE.racesConfig.eleEssForElementDragon.get(), 50);
            // Flag 2 means only the dragon essence target is 0, so elemental essence and EP split
            // the weight 50 and 50.
            epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player),
                    AniTenConfig.INSTANCE.racesConfig.epForElementDragon.get(), 50);
            evoPercent = epPercent + eleEssPercent;
        } else if (player instanceof ServerPlayer playerServer && zeroRequirementFlags == 2){
            //if only the elemental ess is required
            eleEssPercent = EvolutionReqChecker.getReqPercent(playerServer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())),
                    AniTenConfig.INSTANCE.racesConfig.eleEssForElementDragon.get(), 50);
            // Server-side counterpart of the elemental-essence-only case, with the same 50 and 50
            // split.
            epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player),
                    AniTenConfig.INSTANCE.racesConfig.epForElementDragon.get(), 50);
            evoPercent = epPercent + eleEssPercent;
        } else if (FMLEnvironment.dist.isClient() && player instanceof LocalPlayer playerClient && zeroRequirementFlags == 1){
            //if only the dragon ess is required
            drgEssPercent = EvolutionReqChecker.getReqPercent(playerClient.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DRAGON_ESSENCE.get())),
                    AniTenConfig.INSTANCE.racesConfig.drgEssForElementDragon.get(), 50);
            // Flag 1 is the mirror case: the elemental essence target is 0, so dragon essence and
            // EP take 50 each.
            epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player),
                    AniTenConfig.INSTANCE.racesConfig.epForElementDragon.get(), 50);
            evoPercent = epPercent + drgEssPercent;
        } else if (player instanceof ServerPlayer playerServer && zeroRequirementFlags == 1){
            //if only the dragon ess is required
            drgEssPercent = EvolutionReqChecker.getReqPercent(playerServer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DRAGON_ESSENCE.get())),
                    AniTenConfig.INSTANCE.racesConfig.drgEssForElementDragon.get(), 50);
            epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player),
                    AniTenConfig.INSTANCE.racesConfig.epForElementDragon.get(), 50);
            evoPercent = epPercent + drgEssPercent;
        }

        return evoPercent;
    }

    public List<Component> getRequirementsForRendering() {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        // Lists the EP line and both consume lines, with each item named through m_41466_, no
        // matter which targets are configured as 0.
        list.add(Component.m_237110_("tensura.evolution_menu.consume_requirement", TensuraMobDropItems.DRAGON_ESSENCE.get().m_41466_()));
        list.add(Component.m_237110_("tensura.evolution_menu.consume_requirement", TensuraMobDropItems.ELEMENTAL_ESSENCE.get().m_41466_()));
        return list;
    }

    @Override
    public void raceAbility(Player player){
        if (player.m_20096_()) {
            Vec3 motion = player.m_20184_();
            // Same lift as the other dragon races: 0.5 replaces a vertical speed of zero or below
            // and is added to an upward one, so 0.1 becomes 0.6.
            double y = motion.f_82480_ <= 0.0 ? 0.5 : motion.f_82480_ + 0.5;
            player.m_20256_(new Vec3(motion.m_7096_(), y, motion.m_7094_()));
        }
        // Strength 0.75 gives this race the strongest push of the three dragon races here.
        SkillHelper.riptidePush(player, 0.75f);
        player.f_19864_ = true;
        player.f_19812_ = true;
        player.m_36320_();
    }
}
