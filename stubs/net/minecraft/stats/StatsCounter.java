// Stand-in for Minecraft 1.19.2's StatsCounter: a player's counts, one for each Stat.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatsCounter {
    private final Map<Stat<?>, Integer> counts = new HashMap<>();

    /** getValue(stat): 0 for a stat never counted. */
    public int m_13015_(Stat<?> stat) {
        return counts.getOrDefault(stat, 0);
    }

    /**
     * Minecraft's increment takes the player too.
     */
    public void increment(Stat<?> stat, int amount) {
        counts.merge(stat, amount, Integer::sum);
    }
}
