// Stand-in for Minecraft's MapColor (not rebuilt here): a map colour id and rgb.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor STONE = new MapColor(11, 0x707070);
    public static final MapColor WATER = new MapColor(12, 0x4040FF);
    public static final MapColor SNOW = new MapColor(8, 0xFFFFFF);
    public static final MapColor ICE = new MapColor(5, 0xA0A0FF);
    public static final MapColor COLOR_PURPLE = new MapColor(24, 0x7F3FB2);
    public static final MapColor f_283889_ = COLOR_PURPLE;

    public final int id, col;

    public MapColor(int id, int col) { this.id = id; this.col = col; }
}
