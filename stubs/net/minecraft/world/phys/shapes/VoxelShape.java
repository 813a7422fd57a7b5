// Stand-in for Minecraft's VoxelShape (not rebuilt here): a full cube or nothing.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

/**
 * Holds at most one box, unlike Minecraft's VoxelShape, which can join many.
 */
public class VoxelShape {
    private final AABB box;

    VoxelShape(AABB box) { this.box = box; }

    public boolean isEmpty() { return box == null; }
    public boolean m_83281_() { return isEmpty(); }
    public AABB bounds() { if (box == null) throw new UnsupportedOperationException("No bounds for empty shape."); return box; }
}
