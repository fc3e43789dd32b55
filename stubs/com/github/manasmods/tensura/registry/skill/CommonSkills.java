// Stand-in for the host mod's CommonSkills: the common skills that the mod's races name.
package com.github.manasmods.tensura.registry.skill;

import com.github.manasmods.tensura.ability.TensuraSkill;

import net.minecraftforge.registries.RegistryObject;

public class CommonSkills {
    public static final RegistryObject<TensuraSkill> CORROSION = TensuraSkill.of("corrosion");
    public static final RegistryObject<TensuraSkill> SELF_REGENERATION = TensuraSkill.of("self_regeneration");
}
