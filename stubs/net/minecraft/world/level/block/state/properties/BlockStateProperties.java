// Stand-in for Minecraft's BlockStateProperties (not rebuilt here): the shared properties the stand-in blocks use.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final IntegerProperty LAYERS = IntegerProperty.create("layers", 1, 8);
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15);
}
