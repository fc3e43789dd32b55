// Stand-in for the host mod's ResistanceSkills: the resistances that the mod's races name.
package com.github.manasmods.tensura.registry.skill;

import com.github.manasmods.tensura.ability.TensuraSkill;

import net.minecraftforge.registries.RegistryObject;

public class ResistanceSkills {
    public static final RegistryObject<TensuraSkill> PHYSICAL_ATTACK_RESISTANCE = TensuraSkill.of("physical_attack_resistance");
    public static final RegistryObject<TensuraSkill> ABNORMAL_CONDITION_RESISTANCE = TensuraSkill.of("abnormal_condition_resistance");
    public static final RegistryObject<TensuraSkill> SPIRITUAL_ATTACK_RESISTANCE = TensuraSkill.of("spiritual_attack_resistance");
}
