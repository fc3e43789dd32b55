// Stand-in for Minecraft 1.19.2's StatType: a kind of statistic, one Stat for each value.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T> {
    private final Map<T, Stat<T>> stats = new HashMap<>();

    /** get(value): the same Stat for the same value. */
    public Stat<T> m_12902_(T value) {
        return stats.computeIfAbsent(value, key -> new Stat<>());
    }
}
