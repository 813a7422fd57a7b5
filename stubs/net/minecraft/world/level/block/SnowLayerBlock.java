// Stand-in for Minecraft's SnowLayerBlock (not rebuilt here): a block with 1-8 layers; survives on a full top face (a block
// with collision, not a layer block), or on the same block at 8 layers.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SnowLayerBlock extends Block {
    public static final IntegerProperty LAYERS = BlockStateProperties.LAYERS;
    public static final IntegerProperty f_56581_ = LAYERS;

    public SnowLayerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(LAYERS, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(LAYERS); }

    @Override
    public boolean m_6104_(BlockState state, BlockState adjacent, Direction side) { return false; }
    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}
    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {}
    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return true; }
    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return state.m_61143_(LAYERS) == 8 ? 0.2F : 1.0F; }
    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.getBlockState(pos.below());
        // Any block with collision will do here; Minecraft needs a full top face and refuses ice,
        // packed ice and barriers.
        return below.m_60734_() instanceof SnowLayerBlock ? below.is(this) && below.m_61143_(LAYERS) == 8 : !below.getCollisionShape(level, pos.below()).isEmpty();
    }
    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos) {
        // Layers above 1 give a full cube here; Minecraft's box grows by two sixteenths per layer
        // above the first.
        return state.m_61143_(LAYERS) > 1 ? Shapes.block() : Shapes.empty();
    }
}
