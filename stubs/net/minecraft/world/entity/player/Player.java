// Stand-in for Minecraft 1.19.2's Player: food, abilities and the fall-flying (glide) flag.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;

public abstract class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    private boolean fallFlying;

    /** getFoodData() */
    public FoodData m_36324_() {
        return foodData;
    }

    /** getAbilities() */
    public Abilities m_150110_() {
        return abilities;
    }

    /** startFallFlying() */
    public void m_36320_() {
        // Nothing clears this flag here; in Minecraft, landing ends the glide.
        fallFlying = true;
    }

    public boolean isFallFlying() {
        return fallFlying;
    }
}
