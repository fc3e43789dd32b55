// Stand-in for Minecraft 1.19.2's ServerPlayer: the server's player with the server's stats.
package net.minecraft.server.level;

import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final ServerStatsCounter stats = new ServerStatsCounter();

    /** getStats() */
    public ServerStatsCounter m_8951_() {
        return stats;
    }
}
