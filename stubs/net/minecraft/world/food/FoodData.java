// Stand-in for Minecraft 1.19.2's FoodData: food level and exhaustion.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float exhaustionLevel;

    /** getFoodLevel() */
    public int m_38702_() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /** addExhaustion(f) */
    public void m_38703_(float exhaustion) {
        // No tick here turns exhaustion into lost saturation or food, as Minecraft's does.
        exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F);
    }

    public float getExhaustionLevel() {
        return exhaustionLevel;
    }
}
