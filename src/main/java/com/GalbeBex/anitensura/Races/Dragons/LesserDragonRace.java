/*
 * Defines the starting dragon race at EASY difficulty as a direct Race subclass, with low fixed
 * stats, scale armor as its only intrinsic skill, flight enabled and two listed next forms. The
 * default evolution is MEDIUM_DRAGON, while awakening and harvest festival both go straight to
 * ARCH_DRAGON. Unless f_35934_ of m_150110_ is set, the race ability runs only while
 * m_36324_().m_38702_() is above 0 and then calls m_38703_ with 2.0 before lifting and pushing the
 * player.
 */
package com.GalbeBex.anitensura.Races.Dragons;

import com.GalbeBex.anitensura.Registry.Races.AniTenRaces;
import com.github.manasmods.tensura.ability.SkillHelper;
import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.registry.skill.IntrinsicSkills;
import com.github.manasmods.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class LesserDragonRace extends Race {

    public LesserDragonRace(){
        super(Difficulty.EASY);
    }

    @Override
    public double getBaseHealth() {
        return 100D;
    }

    @Override
    public double getBaseAttackDamage() {
        return 1.2D;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 3.5D;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.3D;
    }

    @Override
    public float getPlayerSize() {
        return 2.3F;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(1D);
    }

    @Override
    public double getMovementSpeed() {
        return 0.1D;
    }

    @Override
    public double getSprintSpeed() {
        return 0.2D;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 0D;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Unlike the later dragons, these ranges have distinct ends: 2000 to 4000 for aura and
        // 3000 to 6000 for magicules.
        return Pair.of(2000D,4000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(3000D,6000D);
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        return list;
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.MEDIUM_DRAGON);
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.ARCH_DRAGON);
    }

    @Nullable
    @Override
    public Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.ARCH_DRAGON);
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        // Lists both MEDIUM_DRAGON and SUBSPECIES_GROUND_DRAGON, while getDefaultEvolution returns
        // only the first of them.
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.MEDIUM_DRAGON));
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.SUBSPECIES_GROUND_DRAGON));
        return list;
    }

    @Override
    public boolean canFly(){
        return true;
    }

    @Override
    public void raceAbility(Player player){
        // Passes when m_38702_ is above 0 or f_35934_ is set; when neither holds, the whole
        // ability is skipped, including the push and the flags.
        if (player.m_36324_().m_38702_() > 0 || player.m_150110_().f_35934_) {
            if (!player.m_150110_().f_35934_) {
                // Called only when f_35934_ is false, so with that flag set the ability runs
                // without this charge.
                player.m_36324_().m_38703_(2.0F);
            }
            if (player.m_20096_()) {
                Vec3 motion = player.m_20184_();
                double y = motion.f_82480_ <= 0.0 ? 0.5 : motion.f_82480_ + 0.5;
                player.m_20256_(new Vec3(motion.m_7096_(), y, motion.m_7094_()));
            }
            // Weakest push of the three dragon races here, 0.25 against 0.65 and 0.75.
            SkillHelper.riptidePush(player, 0.25f);
            player.f_19864_ = true;
            player.f_19812_ = true;
            player.m_36320_();
        }
    }
}
