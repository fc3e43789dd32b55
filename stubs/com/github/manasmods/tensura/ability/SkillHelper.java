// Stand-in for the host mod's SkillHelper.
package com.github.manasmods.tensura.ability;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class SkillHelper {
    /** Adds the player's look direction times the strength to its motion. */
    public static void riptidePush(Player player, float strength) {
        Vec3 look = player.getLookAngle();
        Vec3 motion = player.m_20184_();
        player.m_20256_(new Vec3(motion.m_7096_() + look.m_7096_() * strength, motion.f_82480_ + look.f_82480_ * strength, motion.m_7094_() + look.m_7094_() * strength));
    }
}
