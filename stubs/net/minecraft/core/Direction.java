// Stand-in for Minecraft's Direction (not rebuilt here): the members this mod calls, with plain behaviour.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, Axis.Y), UP(0, 1, 0, Axis.Y), NORTH(0, 0, -1, Axis.Z), SOUTH(0, 0, 1, Axis.Z), WEST(-1, 0, 0, Axis.X), EAST(1, 0, 0, Axis.X);

    public enum Axis { X, Y, Z }

    private final int sx, sy, sz;
    private final Axis axis;

    Direction(int sx, int sy, int sz, Axis axis) { this.sx = sx; this.sy = sy; this.sz = sz; this.axis = axis; }

    public int getStepX() { return sx; }
    public int getStepY() { return sy; }
    public int getStepZ() { return sz; }

    public static Direction getNearest(double x, double y, double z) {
        Direction best = NORTH;
        // For (0, 0, 0) this gives DOWN; the game starts from a tiny positive bound and leaves
        // NORTH.
        double bd = -Double.MAX_VALUE;
        for (Direction d : values()) {
            double v = x * d.sx + y * d.sy + z * d.sz;
            if (v > bd) { bd = v; best = d; }
        }
        return best;
    }
}
