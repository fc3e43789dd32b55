// Stand-in for Minecraft 1.19.2's LivingEntity.
package net.minecraft.world.entity;

public abstract class LivingEntity extends Entity {
}
