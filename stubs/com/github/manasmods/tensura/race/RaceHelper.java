// Stand-in for the host mod's RaceHelper: evolving a player into a race.
package com.github.manasmods.tensura.race;

import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;

import host.Mixins;

import net.minecraft.world.entity.player.Player;

public class RaceHelper {
    /** Sets the race and grants its intrinsic skills, then runs the injections at RETURN. */
    public static boolean evolveRace(Player player, Race race, boolean showTitle, boolean notify) {
        new TensuraPlayerCapability().setRace(player, race, true);
        race.triggerEvolutionRewards(player);
        Mixins.atReturn(new Object() {}.getClass().getEnclosingMethod(), player, race, showTitle, notify);
        return true;
    }
}
