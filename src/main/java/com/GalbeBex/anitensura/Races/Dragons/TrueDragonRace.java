/*
 * Defines a divine, non-majin dragon race with fixed stats, one intrinsic skill, no next
 * evolutions and two possible predecessor races. Evolution progress is full for a true demon lord
 * or true hero; otherwise it scales base EP against a configured amount. The rendered requirement
 * lines mirror those two routes. The race ability gives a grounded player an upward hop, then
 * applies a riptide push.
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
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class TrueDragonRace extends DragonLordRace {
    public double getBaseHealth() {
        return 9000;
    }

    public double getBaseAttackDamage() {
        return 8;
    }

    public double getBaseAttackSpeed() {
        return 5;
    }

    public double getKnockbackResistance() {
        return 1;
    }

    public float getPlayerSize() {
        return 1.7f;
    }
    public double getMovementSpeed() {
        return 0.18;
    }

    public double getSprintSpeed() {
        return 1.5;
    }

    public double getAdditionalSpiritualHealth() {
        return 1000;
    }

    public double getSpiritualHealthMultiplier() {
        return 4.5;
    }

    /**
     * Minimum and maximum are equal, so the aura range is one fixed value rather than a spread.
     */
    public Pair<Double,Double> getBaseAuraRange() {
        return Pair.of(1000000.0,1000000.0);
    }

    public Pair<Double,Double> getBaseMagiculeRange() { return Pair.of(1500000.0,1500000.0); }

    /**
     * A new list is built on each call, so a caller that changes it does not affect later results.
     */
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> skills = new ArrayList<>();

        skills.add(IntrinsicSkills.DIVINE_KI_RELEASE.get());
        return skills;
    }

    public boolean isMajin() {
        return false;
    }
    public boolean isDivine() {
        return true;
    }

    /**
     * The list is empty, so no race is offered as the next step from this one.
     */
    public List<Race> getNextEvolutions(Player player) {
        List<Race> races = new ArrayList<>();

        return races;
    }
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> races = new ArrayList<>();

        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.DRAGON_LORD));
        races.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.GEHENNA_DRAGON));

        return races;
    }

    /**
     * Either awakening status returns 100 at once. Otherwise the result is base EP times 100
     * divided by the configured EP, with no cap applied here. For example, 500,000 EP against
     * 1,000,000 gives 50, and 2,000,000 gives 200.
     */
    public double getEvolutionPercentage(Player player) {
        if (TensuraPlayerCapability.isTrueDemonLord(player)||TensuraPlayerCapability.isTrueHero(player)) {
            return 100;
        }
        else {
            return ((TensuraPlayerCapability.getBaseEP(player)*100)/AniTenConfig.INSTANCE.racesConfig.epForOriginDragon.get());
        }
    }
    /**
     * The lines follow the two routes in getEvolutionPercentage: the EP line, then an "or" line,
     * then the awakening line naming both statuses in their own colors.
     */
    public List<Component> getRequirementsForRendering() {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        list.add(Component.m_237115_("anitensura.evolution_menu.or_statement"));
        list.add(Component.m_237110_("tensura.evolution_menu.awaken_requirement", Component.m_237115_("tensura.attribute.true_demon_lord.name").m_130940_(ChatFormatting.DARK_PURPLE), Component.m_237115_("tensura.attribute.true_hero.name").m_130940_(ChatFormatting.GOLD)));
        return list;
    }

    /**
     * For a grounded player, vertical speed becomes 0.5 plus any upward speed already present, so
     * 0.3 becomes 0.8 and a falling -0.2 becomes 0.5. Horizontal speed is kept. The push at 1.1
     * runs whether or not the player was grounded.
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
        SkillHelper.riptidePush(player, 1.1F);
        player.f_19864_ = true;
        player.f_19812_ = true;
        player.m_36320_();
    }
}
