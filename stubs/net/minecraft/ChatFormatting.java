// Stand-in for Minecraft 1.19.2's ChatFormatting: the colours that the mod uses.
package net.minecraft;

/**
 * Only two constants here; Minecraft's enum holds every colour and style code.
 */
public enum ChatFormatting {
    DARK_PURPLE,
    GOLD
}
