// Stand-in for the host mod's TensuraPlayerCapability: each entity's race, base EP, titles and skills.
package com.github.manasmods.tensura.capability.race;

import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.race.Race;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;

public class TensuraPlayerCapability {
    private static final Map<LivingEntity, TensuraPlayerCapability> ENTITIES = new WeakHashMap<>();
    private final Set<TensuraSkill> learnedSkills = new LinkedHashSet<>();
    private Race race;
    private double baseEP;
    private boolean trueDemonLord;
    private boolean trueHero;

    private static TensuraPlayerCapability of(LivingEntity entity) {
        return ENTITIES.computeIfAbsent(entity, key -> new TensuraPlayerCapability());
    }

    /** Sets that entity's race. */
    public void setRace(LivingEntity entity, Race race, boolean flag) {
        of(entity).race = race;
    }

    public static Race getRace(LivingEntity entity) {
        return of(entity).race;
    }

    public static double getBaseEP(LivingEntity entity) {
        return of(entity).baseEP;
    }

    public static void setBaseEP(LivingEntity entity, double baseEP) {
        of(entity).baseEP = baseEP;
    }

    public static boolean isTrueDemonLord(LivingEntity entity) {
        return of(entity).trueDemonLord;
    }

    public static void setTrueDemonLord(LivingEntity entity, boolean trueDemonLord) {
        of(entity).trueDemonLord = trueDemonLord;
    }

    public static boolean isTrueHero(LivingEntity entity) {
        return of(entity).trueHero;
    }

    public static void setTrueHero(LivingEntity entity, boolean trueHero) {
        of(entity).trueHero = trueHero;
    }

    public static Set<TensuraSkill> getLearnedSkills(LivingEntity entity) {
        return of(entity).learnedSkills;
    }

    public static void learnSkill(LivingEntity entity, TensuraSkill skill) {
        of(entity).learnedSkills.add(skill);
    }
}
