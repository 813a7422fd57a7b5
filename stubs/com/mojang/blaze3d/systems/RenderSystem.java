// Stand-in for Minecraft's RenderSystem (not rebuilt here): the calls this mod makes; state is kept, nothing is drawn.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static final float[] shaderColor = {1f, 1f, 1f, 1f};
    private static boolean blend;

    private RenderSystem() {
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    /**
     * The body is empty here, unlike Minecraft's RenderSystem, which sets the usual alpha blend
     * function.
     */
    public static void defaultBlendFunc() {
    }
}
