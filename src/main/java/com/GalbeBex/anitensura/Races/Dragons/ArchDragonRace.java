/*
 * Defines the arch dragon race as overrides of MediumDragonRace. The stat getters return fixed
 * constants. The evolution getters look races up in the Tensura race registry by AniTenRaces keys
 * each time they are called, and getNextEvolutions also reads two config toggles to decide which
 * races it offers. Evolution progress is base EP as a percentage of a configured EP target.
 * raceAbility applies a push through SkillHelper and sets player state.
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

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ArchDragonRace extends MediumDragonRace{
    @Override
    public double getBaseHealth() {
        return 1500;
    }

    @Override
    public double getBaseAttackDamage() {
        return 3.5;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.8;
    }

    @Override
    public float getPlayerSize() {
        return 3;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(2f);
    }

    @Override
    public double getMovementSpeed() {
        return 0.12;
    }

    @Override
    public double getSprintSpeed() {
        return 0.9;
    }

    public double getSpiritualHealthMultiplier() {
        return 3;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 50;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Both ends of each pair are the same number, so aura and magicule ranges are each one
        // fixed value with no spread.
        return Pair.of(40000D, 40000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(60000D, 60000D);
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // A new list is built on every call, so a caller can change it without touching another
        // player's list.
        List<TensuraSkill> list = new ArrayList<>();
        list.add(IntrinsicSkills.DRAGON_EYE.get());
        list.add(IntrinsicSkills.DRAGON_SKIN.get());
        list.add(ResistanceSkills.PHYSICAL_ATTACK_RESISTANCE.get());
        return list;
    }

    @Override
    @Nullable
    public Race getDefaultEvolution(Player player) {
        // The default is always the single subspecies race, even when chooseArchDragonSubraceType
        // makes getNextEvolutions offer the eight typed subspecies instead.
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SUBSPECIES_ARCH_DRAGON);
    }

    @Override
    @Nullable
    public Race getAwakeningEvolution(Player player) {
        // Awakening and harvest festival both lead to the untyped element dragon, whatever
        // chooseElementDragonType is set to.
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.ELEMENT_DRAGON);
    }

    @Override
    @Nullable
    public Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.ELEMENT_DRAGON);
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // Each of the two toggles adds either one untyped entry or eight typed ones, so the list
        // holds 2, 9 or 16 races. The subspecies entries always come before the element dragon
        // entries.
        if (!AniTenConfig.INSTANCE.racesConfig.chooseArchDragonSubraceType.get()) {
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SUBSPECIES_ARCH_DRAGON));
        } else {
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHT_SUBSPECIES_ARCH_DRAGON));
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DARK_SUBSPECIES_ARCH_DRAGON));
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SPACE_SUBSPECIES_ARCH_DRAGON));
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHTNING_SUBSPECIES_ARCH_DRAGON));
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.EARTH_SUBSPECIES_ARCH_DRAGON));
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.FIRE_SUBSPECIES_ARCH_DRAGON));
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WATER_SUBSPECIES_ARCH_DRAGON));
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WIND_SUBSPECIES_ARCH_DRAGON));
        }
        if (!AniTenConfig.INSTANCE.racesConfig.chooseElementDragonType.get()) {
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.ELEMENT_DRAGON));
        } else {
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHT_ELEMENT_DRAGON));
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DARK_ELEMENT_DRAGON));
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SPACE_ELEMENT_DRAGON));
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LIGHTNING_ELEMENT_DRAGON));
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.EARTH_ELEMENT_DRAGON));
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.FIRE_ELEMENT_DRAGON));
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WATER_ELEMENT_DRAGON));
            list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.WIND_ELEMENT_DRAGON));
        }
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // Two races are listed as ways into this one: the medium dragon and the subspecies ground
        // dragon.
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.MEDIUM_DRAGON));
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SUBSPECIES_GROUND_DRAGON));
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Example: base EP 30000 with epForArchDragon 60000 gives 30000*100/60000 = 50. Nothing
        // caps the result, so EP above the target gives more than 100.
        return (TensuraPlayerCapability.getBaseEP(player)*100)/AniTenConfig.INSTANCE.racesConfig.epForArchDragon.get();
    }

    @Override
    public void raceAbility(Player player) {
        // This runs only while m_20096_() holds. The second (y) component of the vector from
        // m_20184_() is raised: a value at or below 0 becomes 0.5, and a positive one gets 0.5
        // added. For example, -0.3 becomes 0.5 and 0.2 becomes 0.7. The other two components are
        // kept.
        if (player.m_20096_()) {
            Vec3 delta = player.m_20184_();
            double dy = delta.f_82480_ <= 0.0D ? 0.5 : delta.f_82480_ + 0.5;
            player.m_20256_(new Vec3(delta.m_7096_(), dy, delta.m_7094_()));
        }

        // The push, the two flags and the m_36320_() call run on every use, whether or not the
        // branch above ran. ArchDragonSubRace raises this strength to 1.0F.
        SkillHelper.riptidePush(player, 0.5F);
        player.f_19864_ = true;
        player.f_19812_ = true;
        player.m_36320_();
    }
}
