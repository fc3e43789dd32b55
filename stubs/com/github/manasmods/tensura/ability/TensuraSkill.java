// Stand-in for the host mod's TensuraSkill: a skill, known by its id.
package com.github.manasmods.tensura.ability;

import net.minecraftforge.registries.RegistryObject;

public class TensuraSkill {
    private final String id;

    private TensuraSkill(String id) {
        this.id = id;
    }

    public static RegistryObject<TensuraSkill> of(String name) {
        return RegistryObject.of(new TensuraSkill("tensura:" + name));
    }

    @Override
    public String toString() {
        return id;
    }
}
