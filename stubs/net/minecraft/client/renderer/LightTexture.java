// Stand-in for Minecraft's LightTexture (not rebuilt here): packing of block and sky light into one int.
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int f_173040_ = 15728880;

    public static int m_109885_(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }

    public static int m_109883_(int packed) {
        return (packed & 0xFFFF) >> 4;
    }

    public static int block(int packed) {
        return m_109883_(packed);
    }

    public static int m_109894_(int packed) {
        return packed >> 20 & 0xFFFF;
    }
}
