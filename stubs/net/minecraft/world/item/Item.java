// Stand-in for Minecraft 1.19.2's Item: here only its name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class Item {
    private final String descriptionId;

    /**
     * Minecraft's constructor takes Item.Properties, not a description id.
     */
    public Item(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    /** getDescription(): the item's name as a translatable Component. */
    public MutableComponent m_41466_() {
        return Component.m_237115_(descriptionId);
    }
}
