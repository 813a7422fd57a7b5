// Stand-in for Minecraft's LiquidBlock (not rebuilt here): a block that stands for a fluid.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class LiquidBlock extends Block {
    /**
     * Takes no fluid, unlike Minecraft's.
     */
    public LiquidBlock(BlockBehaviour.Properties properties) { super(properties); }
}
