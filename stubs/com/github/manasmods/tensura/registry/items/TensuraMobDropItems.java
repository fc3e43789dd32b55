// Stand-in for the host mod's TensuraMobDropItems: the three essences.
package com.github.manasmods.tensura.registry.items;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public class TensuraMobDropItems {
    public static final RegistryObject<Item> DRAGON_ESSENCE = RegistryObject.of(new Item("item.tensura.dragon_essence"));
    public static final RegistryObject<Item> ELEMENTAL_ESSENCE = RegistryObject.of(new Item("item.tensura.elemental_essence"));
    public static final RegistryObject<Item> DEMON_ESSENCE = RegistryObject.of(new Item("item.tensura.demon_essence"));
}
