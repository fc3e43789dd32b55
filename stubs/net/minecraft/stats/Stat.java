// Stand-in for Minecraft 1.19.2's Stat: one counted statistic, such as the uses of one item.
package net.minecraft.stats;

/**
 * Holds neither type nor value, unlike Minecraft's Stat.
 */
public class Stat<T> {
}
