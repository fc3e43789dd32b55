// Stand-in for Minecraft 1.19.2's Registry: here only the type that a registry key names.
package net.minecraft.core;

/**
 * Declares nothing here, unlike Minecraft's Registry, which holds entries and looks them up by
 * key.
 */
public interface Registry<T> {
}
