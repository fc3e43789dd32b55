/*
 * Defines an element-typed dragon race that can follow the base arch dragon subspecies or any of
 * its eight elemental variants. Evolution progress is built from base EP plus the recorded counts
 * of elemental and dragon essence. Two config values decide which essences count. Each essence
 * count first has the amount configured for the arch dragon subrace step subtracted before it is
 * measured. The stat record read depends on whether a client local player or a server player is
 * passed. The rendered requirements always list EP and both essences.
 */
package com.GalbeBex.anitensura.Races.Dragons.eledragons;

import com.GalbeBex.anitensura.Races.Dragons.ElementDragonRace;
import com.GalbeBex.anitensura.Races.EvolutionReqChecker;
import com.GalbeBex.anitensura.Registry.Races.AniTenRaces;
import com.GalbeBex.anitensura.config.AniTenConfig;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.items.TensuraMobDropItems;
import com.github.manasmods.tensura.registry.race.TensuraRaces;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class TypedElementDragonRace extends ElementDragonRace {
    /**
     * Returns nine predecessors, the base arch dragon subspecies and each elemental one, looked up
     * by registry key on every call.
     */
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> races = new ArrayList<>();

        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SUBSPECIES_ARCH_DRAGON));
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.EARTH_SUBSPECIES_ARCH_DRAGON));
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.FIRE_SUBSPECIES_ARCH_DRAGON));
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WATER_SUBSPECIES_ARCH_DRAGON));
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WIND_SUBSPECIES_ARCH_DRAGON));
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHTNING_SUBSPECIES_ARCH_DRAGON));
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHT_SUBSPECIES_ARCH_DRAGON));
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DARK_SUBSPECIES_ARCH_DRAGON));
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SPACE_SUBSPECIES_ARCH_DRAGON));

        return races;
    }
    public double getEvolutionPercentage(Player player) {
        // bit 1: no elemental essence required, bit 2: no dragon essence required
        int zeroRequirementFlags = 0;

        // The result stays 0 for any player object that no branch matches, such as a client-side
        // player that is not the local one.
        double evoPercent = 0.0;

        if (AniTenConfig.INSTANCE.racesConfig.eleEssForElementDragon.get() == 0) {
            zeroRequirementFlags += 1;
        }
        if (AniTenConfig.INSTANCE.racesConfig.drgEssForElementDragon.get() == 0) {
            zeroRequirementFlags += 2;
        }
        // A sum of 3 means neither essence is configured, so EP carries the full 100. For example,
        // an elemental setting of 0 with a dragon setting of 5 gives a sum of 1 and falls through
        // to the dragon-essence branches below.
        if (zeroRequirementFlags == 3) {
            evoPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForElementDragon.get(), 100.0D);
        }else if (FMLEnvironment.dist.isClient() && player instanceof LocalPlayer localPlayer && zeroRequirementFlags==0) {
            // With both essences required, the shares are 33, 33 and 34, which total 100. The
            // client check comes first so the client-only class is never referenced on a dedicated
            // server. The subrace amount is subtracted from the stat count before measuring, so
            // with 12 recorded and 4 set for the subrace, 8 is measured against the element dragon
            // amount.
            double eleEssPercent = EvolutionReqChecker.getReqPercent((localPlayer.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())) - AniTenConfig.INSTANCE.racesConfig.eleEssForArchDragonSubrace.get()), AniTenConfig.INSTANCE.racesConfig.eleEssForElementDragon.get(), 33.0D);
            double drgEssPercent = EvolutionReqChecker.getReqPercent((localPlayer.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DRAGON_ESSENCE.get())) - AniTenConfig.INSTANCE.racesConfig.drgEssForArchDragonSubrace.get()), AniTenConfig.INSTANCE.racesConfig.drgEssForElementDragon.get(), 33.0D);
            // EP takes 34 rather than 33 so that the three shares add up to exactly 100.
            double epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForElementDragon.get(), 34.0D);

            evoPercent = epPercent + eleEssPercent + drgEssPercent;
        }else if (player instanceof ServerPlayer serverPlayer && zeroRequirementFlags==0) {
                // This mirrors the client branch above but reads the server's stat record, with
                // the same subtraction and the same 33/33/34 shares.
                double eleEssPercent = EvolutionReqChecker.getReqPercent((serverPlayer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())) - AniTenConfig.INSTANCE.racesConfig.eleEssForArchDragonSubrace.get()), AniTenConfig.INSTANCE.racesConfig.eleEssForElementDragon.get(), 33.0D);
                double drgEssPercent = EvolutionReqChecker.getReqPercent((serverPlayer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DRAGON_ESSENCE.get())) - AniTenConfig.INSTANCE.racesConfig.drgEssForArchDragonSubrace.get()), AniTenConfig.INSTANCE.racesConfig.drgEssForElementDragon.get(), 33.0D);
                double epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForElementDragon.get(), 34.0D);

                evoPercent = epPercent + eleEssPercent + drgEssPercent;
        }else if (FMLEnvironment.dist.isClient() && player instanceof LocalPlayer localPlayer && zeroRequirementFlags==2) {
            // Flag 2 means no dragon essence is configured, so this branch weighs the elemental
            // essence, which is still required, and EP.
            double eleEssPercent = EvolutionReqChecker.getReqPercent((localPlayer.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())) - AniTenConfig.INSTANCE.racesConfig.eleEssForArchDragonSubrace.get()), AniTenConfig.INSTANCE.racesConfig.eleEssForElementDragon.get(), 50.0D);
            double epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForElementDragon.get(), 50.0D);

            evoPercent = epPercent + eleEssPercent;
        }else if (player instanceof ServerPlayer serverPlayer && zeroRequirementFlags==2) {
            // This is the server-side counterpart of the flag-2 branch: elemental essence and EP
            // split the total 50/50.
            double eleEssPercent = EvolutionReqChecker.getReqPercent((serverPlayer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())) - AniTenConfig.INSTANCE.racesConfig.eleEssForArchDragonSubrace.get()), AniTenConfig.INSTANCE.racesConfig.eleEssForElementDragon.get(), 50.0D);
            double epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForElementDragon.get(), 50.0D);
            evoPercent = epPercent + eleEssPercent;
        }else if (FMLEnvironment.dist.isClient() && player instanceof LocalPlayer localPlayer && zeroRequirementFlags==1) {
            // Flag 1 means no elemental essence is configured, so this branch weighs the dragon
            // essence, which is still required, and EP.
            double drgEssPercent = EvolutionReqChecker.getReqPercent((localPlayer.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DRAGON_ESSENCE.get())) - AniTenConfig.INSTANCE.racesConfig.drgEssForArchDragonSubrace.get()), AniTenConfig.INSTANCE.racesConfig.drgEssForElementDragon.get(), 50.0D);
            double epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForElementDragon.get(), 50.0D);
            evoPercent = epPercent + drgEssPercent;
        }else if (player instanceof ServerPlayer serverPlayer && zeroRequirementFlags==1) {
            // This is the server-side counterpart of the flag-1 branch: dragon essence and EP
            // split the total 50/50.
            double drgEssPercent = EvolutionReqChecker.getReqPercent((serverPlayer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DRAGON_ESSENCE.get())) - AniTenConfig.INSTANCE.racesConfig.drgEssForArchDragonSubrace.get()), AniTenConfig.INSTANCE.racesConfig.drgEssForElementDragon.get(), 50.0D);
            double epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player), AniTenConfig.INSTANCE.racesConfig.epForElementDragon.get(), 50.0D);
            evoPercent = epPercent + drgEssPercent;
        }
        // Each branch pairs one player kind with one flag value, so at most one branch sets the
        // result. Within each pair, the client test comes before the server test.
        return evoPercent;
    }

    /**
     * Both essence lines are listed even when config sets either requirement to 0, with the dragon
     * essence line placed before the elemental one.
     */
    public List<Component> getRequirementsForRendering() {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        list.add(Component.m_237110_("tensura.evolution_menu.consume_requirement", TensuraMobDropItems.DRAGON_ESSENCE.get().m_41466_()));
        list.add(Component.m_237110_("tensura.evolution_menu.consume_requirement", TensuraMobDropItems.ELEMENTAL_ESSENCE.get().m_41466_()));
        return list;
    }
}
