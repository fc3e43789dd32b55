/*
 * Supplies the medium dragon's fixed stats, the races it can evolve into and from, and its
 * progress toward evolving. The stat methods return constants, and the evolution methods look
 * races up in the host registry by AniTenRaces id on each call. Progress divides base EP by the
 * epForMediumDragon config value, which is read on each call. GroundDragonSubRace extends this
 * class and keeps its default evolution, previous list and requirement text.
 */
package com.GalbeBex.anitensura.Races.Dragons;

import com.GalbeBex.anitensura.Registry.Races.AniTenRaces;
import com.GalbeBex.anitensura.config.AniTenConfig;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Stage after LesserDragonRace. It keeps the lesser dragon's skills, ability, awakening and
 * harvest festival evolutions, and leads to the Arch Dragon or the Zombie Dragon.
 */
public class MediumDragonRace extends LesserDragonRace {

    @Override
    public double getBaseHealth() {
        return 500D;
    }

    @Override
    public double getBaseAttackDamage() {
        return 2.2D;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 3.8D;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.5D;
    }

    @Override
    public float getPlayerSize() {
        return 2.6F;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(1.5D);
    }

    @Override
    public double getMovementSpeed() {
        return 0.11D;
    }

    @Override
    public double getSprintSpeed() {
        return 0.5D;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 20D;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Aura spans 10000 to 20000 and magicules 15000 to 30000, unlike the later stages, whose
        // bounds are equal.
        return Pair.of(10000D,20000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(15000D,30000D);
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        // The default takes the Arch Dragon; the Zombie Dragon appears only in the list of next
        // evolutions.
        return TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.ARCH_DRAGON);
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // The order is Arch Dragon, then Zombie Dragon. A subclass that wants one branch must
        // override this method, as GroundDragonSubRace does.
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.ARCH_DRAGON));
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.ZOMBIE_DRAGON));
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.RACE_REGISTRY.get().getValue(AniTenRaces.LESSER_DRAGON));
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // The EP is multiplied by 100 before dividing: 15000 EP against a 30000 requirement gives
        // 50.
        return (TensuraPlayerCapability.getBaseEP(player)*100)/AniTenConfig.INSTANCE.racesConfig.epForMediumDragon.get();
    }

    @Override
    public List<Component> getRequirementsForRendering() {
        // Only EP is listed, matching the progress formula above.
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }
}
