// Stand-in for Minecraft 1.19.2's ServerStatsCounter: the server's StatsCounter.
package net.minecraft.stats;

public class ServerStatsCounter extends StatsCounter {
}
