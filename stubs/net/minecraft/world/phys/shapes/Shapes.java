// Stand-in for Minecraft's Shapes (not rebuilt here): the two shapes the stand-ins use.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));
    /**
     * The empty shape keeps a null box, so bounds() throws, as Minecraft's empty shape does.
     */
    private static final VoxelShape EMPTY = new VoxelShape(null);

    private Shapes() {}

    public static VoxelShape block() { return BLOCK; }
    public static VoxelShape empty() { return EMPTY; }
}
