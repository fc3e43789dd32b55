// Stand-in for Minecraft 1.19.2's Abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    /** invulnerable: true in creative and spectator, false for a new survival player. */
    public boolean f_35934_;
}
