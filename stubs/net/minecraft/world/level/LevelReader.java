// Stand-in for Minecraft's LevelReader (not rebuilt here): block reads plus isEmptyBlock.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    default boolean m_46859_(BlockPos pos) { return isEmptyBlock(pos); }
    boolean isClientSide();
    default boolean m_5776_() { return isClientSide(); }
}
