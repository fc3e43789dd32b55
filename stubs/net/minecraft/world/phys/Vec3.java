// Stand-in for Minecraft 1.19.2's Vec3: an immutable 3D vector.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    private final double x;
    /** y */
    public final double f_82480_;
    private final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.f_82480_ = y;
        this.z = z;
    }

    /** x() */
    public double m_7096_() {
        return x;
    }

    /** z() */
    public double m_7094_() {
        return z;
    }

    @Override
    public String toString() {
        // Rounds to two decimals, unlike Minecraft's full-precision toString.
        return String.format("(%.2f, %.2f, %.2f)", x, f_82480_, z);
    }
}
