// Stand-in for Minecraft 1.19.2's Stats: the stat types that the mod reads.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    /** ITEM_USED: how often an item was used (eaten). */
    public static final StatType<Item> f_12982_ = new StatType<>();
}
