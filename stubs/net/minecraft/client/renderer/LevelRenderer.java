// Stand-in for Minecraft's LevelRenderer (not rebuilt here): the light lookup this mod calls; nothing is drawn.
// No light engine here: sky light is 15 where only air is stored above the position (else 0), block light is 0.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class LevelRenderer {
    private static final int MAX_Y = 320;

    public static int m_109541_(BlockGetter level, BlockPos pos) {
        int sky = 15;
        for (BlockPos p = pos.m_7494_(); p.m_123342_() < MAX_Y; p = p.m_7494_()) {
            if (!level.m_8055_(p).m_60795_()) {
                sky = 0;
                break;
            }
        }
        return LightTexture.m_109885_(0, sky);
    }
}
