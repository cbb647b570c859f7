// Stand-in for Minecraft 1.14.4 (not the game): math helpers.
package net.minecraft.util.math;

import java.util.Random;
import java.util.UUID;

public class MathHelper {
    /** sin */
    public static float func_76126_a(float value) {
        // The game reads sine and cosine from a precomputed table, so its results are approximate;
        // this stub and its cos use exact Math values.
        return (float) Math.sin(value);
    }

    /** cos */
    public static float func_76134_b(float value) {
        return (float) Math.cos(value);
    }

    /** sqrt(float) */
    public static float func_76129_c(float value) {
        return (float) Math.sqrt(value);
    }

    /** sqrt(double) */
    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    /** floor */
    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    /** atan2 */
    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }

    /** wrapDegrees(float): into [-180, 180) */
    public static float func_76142_g(float value) {
        float f = value % 360.0F;
        if (f >= 180.0F) {
            f -= 360.0F;
        }
        if (f < -180.0F) {
            f += 360.0F;
        }
        return f;
    }

    /** nextDouble(random, min, max) */
    public static double func_82716_a(Random random, double min, double max) {
        return min >= max ? min : random.nextDouble() * (max - min) + min;
    }

    public static float clamp(float num, float min, float max) {
        return num < min ? min : num > max ? max : num;
    }

    public static UUID randomUuid() {
        return UUID.randomUUID();
    }

    public static UUID uuidFrom(Random rand) {
        return new UUID(rand.nextLong() & -61441L | 16384L, rand.nextLong() & 4611686018427387903L | Long.MIN_VALUE);
    }
}
