/*
 * Defines the stats, skills, evolution links and active ability of a dragon race that comes after
 * ZOMBIE_DRAGON and leads only to GEHENNA_DRAGON, overriding ZombieDragonRace. The getters return
 * fixed numbers for the race framework to read, while the evolution getters look each race up in
 * TensuraRaces.RACE_REGISTRY on every call. Evolution progress depends on base EP alone, measured
 * against a configured target. raceAbility may first raise the player's vertical motion and then
 * always applies a riptide push.
 */
package com.GalbeBex.anitensura.Races.Dragons;

import com.GalbeBex.anitensura.Registry.Races.AniTenRaces;
import com.GalbeBex.anitensura.config.AniTenConfig;
import com.github.manasmods.tensura.ability.SkillHelper;
import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.registry.skill.IntrinsicSkills;
import com.github.manasmods.tensura.registry.skill.ResistanceSkills;
import com.github.manasmods.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class DeathDragonRace extends ZombieDragonRace {

    @Override
    public double getBaseHealth() {
        return 2500D;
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
        return 0.12D;
    }

    @Override
    public double getSprintSpeed() {
        return 1D;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 100D;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 5D;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Both ends of the pair are equal, so the aura range is one fixed value rather than a
        // spread; the magicule range below works the same way.
        return Pair.of(50000D,50000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(150000D,150000D);
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        list.add(IntrinsicSkills.DARKNESS_TRANSFORM.get());
        list.add(ResistanceSkills.PHYSICAL_ATTACK_RESISTANCE.get());
        list.add(ResistanceSkills.SPIRITUAL_ATTACK_RESISTANCE.get());
        return list;
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        // The default, awakening and harvest festival paths all resolve to the same registry
        // entry, which is also the only entry in getNextEvolutions.
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.GEHENNA_DRAGON);
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.GEHENNA_DRAGON);
    }

    @Nullable
    @Override
    public Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.GEHENNA_DRAGON);
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.GEHENNA_DRAGON));
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.ZOMBIE_DRAGON));
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player){
        // Scales base EP to a percentage of the configured epForDeathDragon with no upper cap:
        // 75000 EP against a target of 150000 gives 50.0, and 300000 EP gives 200.0.
        return ((100.0 * TensuraPlayerCapability.getBaseEP(player)) / AniTenConfig.INSTANCE.racesConfig.epForDeathDragon.get());
    }

    @Override
    public List<Component> getRequirementsForRendering() {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }

    @Override
    public void raceAbility(Player player){
        if (player.m_20096_()) {
            Vec3 motion = player.m_20184_();
            // Runs only when m_20096_ holds: a vertical speed of zero or below is replaced with
            // 0.5 and an upward one gets 0.5 added, so 0.2 becomes 0.7 and -0.3 becomes 0.5; the
            // other two components are kept.
            double y = motion.f_82480_ <= 0.0 ? 0.5 : motion.f_82480_ + 0.5;
            player.m_20256_(new Vec3(motion.m_7096_(), y, motion.m_7094_()));
        }
        // Pushes with strength 0.65, which sits between LesserDragonRace's 0.25 and
        // ElementDragonRace's 0.75; the push, the two flags and m_36320_ run whether or not the
        // lift above happened.
        SkillHelper.riptidePush(player, 0.65f);
        player.f_19864_ = true;
        player.f_19812_ = true;
        player.m_36320_();
    }
}
