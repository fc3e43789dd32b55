// Stand-in for the host mod's IntrinsicSkills: the intrinsic skills that the mod's races name.
package com.github.manasmods.tensura.registry.skill;

import com.github.manasmods.tensura.ability.TensuraSkill;

import net.minecraftforge.registries.RegistryObject;

public class IntrinsicSkills {
    public static final RegistryObject<TensuraSkill> SCALE_ARMOR = TensuraSkill.of("scale_armor");
    public static final RegistryObject<TensuraSkill> DRAGON_EYE = TensuraSkill.of("dragon_eye");
    public static final RegistryObject<TensuraSkill> DRAGON_SKIN = TensuraSkill.of("dragon_skin");
    public static final RegistryObject<TensuraSkill> POISONOUS_BREATH = TensuraSkill.of("poisonous_breath");
    public static final RegistryObject<TensuraSkill> DARKNESS_TRANSFORM = TensuraSkill.of("darkness_transform");
    public static final RegistryObject<TensuraSkill> DIVINE_KI_RELEASE = TensuraSkill.of("divine_ki_release");
}
