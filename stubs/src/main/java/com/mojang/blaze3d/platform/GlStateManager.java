// Stand-in for Minecraft 1.14.4 (not the game): the OpenGL state calls; there is no window, so each does nothing.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public static void pushMatrix() {
    }

    public static void popMatrix() {
    }

    public static void translatef(float x, float y, float z) {
    }

    public static void rotatef(float angle, float x, float y, float z) {
    }

    public static void scalef(float x, float y, float z) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void enableColorMaterial() {
    }

    public static void disableColorMaterial() {
    }

    public static void setupSolidRenderingTextureCombine(int color) {
    }

    public static void tearDownSolidRenderingTextureCombine() {
    }
}
