/*
 * Defines a majin dragon race with fixed stats and four intrinsic skills. Death Dragon is its
 * default next step, and Gehenna Dragon is the target of both the awakening and harvest festival
 * routes. Evolution progress combines base EP with the count of demon essence in the player's
 * stats. That count is read from the client's local record or the server's record, depending on
 * the player object given. When no demon essence is configured, EP alone decides progress. The
 * race ability is the same hop and push as TrueDragonRace, with a weaker push.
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
import com.github.manasmods.tensura.registry.skill.CommonSkills;
import com.github.manasmods.tensura.registry.skill.IntrinsicSkills;
import com.github.manasmods.tensura.registry.skill.ResistanceSkills;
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

public class ZombieDragonRace extends MediumDragonRace {
    public double getBaseHealth() {
        return 1000;
    }

    public double getBaseAttackDamage() {
        return 3;
    }

    public double getBaseAttackSpeed() {
        return 4;
    }

    public double getKnockbackResistance() {
        return 0.8;
    }
    /**
     * Jump height is taken from the shared helper applied to 2.5, not given as a raw value.
     */
    public double getJumpHeight() { return JumpPowerHelper.defaultPlayer(2.5); }

    public double getSprintSpeed() {
        return 0.8;
    }

    public double getAdditionalSpiritualHealth() {
        return 500;
    }

    public double getSpiritualHealthMultiplier() {
        return 4;
    }

    public Pair<Double,Double> getBaseAuraRange() {
        return Pair.of(25000.0,25000.0);
    }

    public Pair<Double,Double> getBaseMagiculeRange() { return Pair.of(75000.0,75000.0); }

    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> skills = new ArrayList<>();

        skills.add(IntrinsicSkills.POISONOUS_BREATH.get());
        skills.add(CommonSkills.CORROSION.get());
        skills.add(ResistanceSkills.ABNORMAL_CONDITION_RESISTANCE.get());
        skills.add(CommonSkills.SELF_REGENERATION.get());
        return skills;
    }
    public boolean isMajin() {
        return true;
    }

    @Nullable
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DEATH_DRAGON);
    }

    /**
     * Awakening and harvest festival lead to the same race, while the default route leads to Death
     * Dragon.
     */
    @Nullable
    public Race getAwakeningEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.GEHENNA_DRAGON);
    }

    @Nullable
    public Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.GEHENNA_DRAGON);
    }

    /**
     * Only the default target is listed here; Gehenna Dragon, the awakening target, is not part of
     * this list.
     */
    public List<Race> getNextEvolutions(Player player) {
        List<Race> races = new ArrayList<>();

        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DEATH_DRAGON));
        return races;
    }
    /**
     * Two predecessors are looked up by registry key on every call.
     */
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> races = new ArrayList<>();

        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.MEDIUM_DRAGON));
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SUBSPECIES_ARCH_DRAGON));

        return races;
    }

    public double getEvolutionPercentage(Player player) {
        // The result stays 0 when essence is required and the player is neither the client's local
        // player nor a server player.
        double evoPercent = 0.0;

        if (AniTenConfig.INSTANCE.racesConfig.dmnEssForZombieDragon.get()==0) {

            // With no demon essence configured, EP carries the full share of 100.
            evoPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player),AniTenConfig.INSTANCE.racesConfig.epForZombieDragon.get(),100.0);
        }
        else if (FMLEnvironment.dist.isClient() && player instanceof LocalPlayer localPlayer) {
            // The client-only player class is tested only after the client check passes, so a
            // dedicated server never refers to it. Essence and EP each carry a share of 50, and
            // the two are added.
            double dmnEssPercent = EvolutionReqChecker.getReqPercent(localPlayer.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DEMON_ESSENCE.get())),AniTenConfig.INSTANCE.racesConfig.dmnEssForZombieDragon.get(),50.0);
            double epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player),AniTenConfig.INSTANCE.racesConfig.epForZombieDragon.get(),50.0);

            evoPercent = epPercent+dmnEssPercent;
        }
        else if (player instanceof ServerPlayer serverPlayer) {
            // This is the same 50/50 split as the client branch, but the essence count comes from
            // the server's stat record.
            double dmnEssPercent = EvolutionReqChecker.getReqPercent(serverPlayer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.DEMON_ESSENCE.get())),AniTenConfig.INSTANCE.racesConfig.dmnEssForZombieDragon.get(),50.0);
            double epPercent = EvolutionReqChecker.getReqPercent(TensuraPlayerCapability.getBaseEP(player),AniTenConfig.INSTANCE.racesConfig.epForZombieDragon.get(),50.0);

            evoPercent = epPercent+dmnEssPercent;
        }
        return evoPercent;

    }

    /**
     * Both lines are listed even when the demon essence requirement is configured as 0 and
     * progress depends on EP alone.
     */
    public List<Component> getRequirementsForRendering() {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        list.add(Component.m_237110_("tensura.evolution_menu.consume_requirement", TensuraMobDropItems.DEMON_ESSENCE.get().m_41466_()));
        return list;
    }
    /**
     * Uses the same hop as TrueDragonRace: a grounded player's vertical speed becomes 0.5 plus any
     * upward speed, so 0.2 gives 0.7. The push strength is 0.4 instead of 1.1.
     */
    public void raceAbility(Player player) {
        if (player.m_20096_()) {
            Vec3 motion = player.m_20184_();
            double y = 0.5;
            if (motion.f_82480_ > 0.0) {
                y += motion.f_82480_;
            }

            player.m_20256_(new Vec3(motion.m_7096_(), y, motion.m_7094_()));
        }
        SkillHelper.riptidePush(player, 0.4F);
        player.f_19864_ = true;
        player.f_19812_ = true;
        player.m_36320_();
    }
}
