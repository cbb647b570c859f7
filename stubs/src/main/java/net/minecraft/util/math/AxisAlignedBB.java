// Stand-in for Minecraft 1.14.4 (not the game): an axis-aligned box.
package net.minecraft.util.math;

import java.util.Optional;

public class AxisAlignedBB {
    public final double minX;
    public final double field_72338_b;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    /** grow(x, y, z) */
    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(minX - x, field_72338_b - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public AxisAlignedBB grow(double value) {
        return func_72314_b(value, value, value);
    }

    /** Stretches the box in the direction of the vector */
    public AxisAlignedBB offset(Vec3d v) {
        // The game's offset moves the whole box by the vector; this stub instead widens only the
        // sides the vector points toward, as the game's expand does.
        double x = v.field_72450_a, y = v.field_72448_b, z = v.field_72449_c;
        return new AxisAlignedBB(minX + Math.min(0, x), field_72338_b + Math.min(0, y), minZ + Math.min(0, z),
            maxX + Math.max(0, x), maxY + Math.max(0, y), maxZ + Math.max(0, z));
    }

    public boolean intersects(AxisAlignedBB o) {
        return minX < o.maxX && maxX > o.minX && field_72338_b < o.maxY
            && maxY > o.field_72338_b && minZ < o.maxZ && maxZ > o.minZ;
    }

    public boolean contains(Vec3d v) {
        // The game's contains counts points on a minimum face as inside; here every coordinate
        // must lie strictly between the faces.
        return v.field_72450_a > minX && v.field_72450_a < maxX && v.field_72448_b > field_72338_b
            && v.field_72448_b < maxY && v.field_72449_c > minZ && v.field_72449_c < maxZ;
    }

    /** The point where the segment from-to first enters this box, if it does */
    public Optional<Vec3d> rayHit(Vec3d from, Vec3d to) {
        double[] lo = {minX, field_72338_b, minZ};
        double[] hi = {maxX, maxY, maxZ};
        double[] s = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
        double[] d = {to.field_72450_a - s[0], to.field_72448_b - s[1], to.field_72449_c - s[2]};
        double tMin = 0.0D, tMax = 1.0D;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9D) {
                if (s[i] < lo[i] || s[i] > hi[i]) {
                    return Optional.empty();
                }
            } else {
                double t1 = (lo[i] - s[i]) / d[i], t2 = (hi[i] - s[i]) / d[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) {
                    return Optional.empty();
                }
            }
        }
        return Optional.of(new Vec3d(s[0] + d[0] * tMin, s[1] + d[1] * tMin, s[2] + d[2] * tMin));
    }
}
