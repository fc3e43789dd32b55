// Stand-in for Minecraft 1.19.2's LocalPlayer: the client's player with the client's stats.
package net.minecraft.client.player;

import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.player.Player;

/**
 * Built with no arguments here, unlike Minecraft's, whose constructor takes the client, level,
 * connection, stats and recipe book.
 */
public class LocalPlayer extends Player {
    private final StatsCounter stats = new StatsCounter();

    /** getStats() */
    public StatsCounter m_108630_() {
        return stats;
    }
}
