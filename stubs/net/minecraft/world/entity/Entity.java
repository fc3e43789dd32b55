// Stand-in for Minecraft 1.19.2's Entity: motion, ground contact and the motion flags.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    /** hurtMarked: the motion must be sent to the client this tick. */
    public boolean f_19864_;
    /** hasImpulse: the motion was changed from outside this tick. */
    public boolean f_19812_;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;

    /** isOnGround() */
    public boolean m_20096_() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    /** getDeltaMovement() */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    /** setDeltaMovement(v) */
    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    /** The direction the entity faces; with no rotation, south (+z). */
    public Vec3 getLookAngle() {
        // Always south here; Minecraft's derives the direction from pitch and yaw.
        return new Vec3(0, 0, 1);
    }
}
