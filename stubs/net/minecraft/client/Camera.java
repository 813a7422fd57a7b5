// Stand-in for Minecraft's Camera (not rebuilt here): a position and rotation only.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/**
 * No methods, unlike Minecraft's Camera.
 */
public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);
    private float xRot;
    private float yRot;
}
