/*
 * Defines a block built on SnowLayerBlock that adds a boolean JUDGEMENT state property, starting
 * false, and passes the entity from either of its two entity callbacks to
 * VenomBlockContactProcedure, but only when world.m_5776_() is false. m_6104_ compares f_56581_
 * with neighbouring venom blocks, and two other overrides return fixed values whatever the state
 * or position.
 */
package net.mcreator.minepieceallblue.block;

import net.mcreator.minepieceallblue.procedures.VenomBlockContactProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class VenomBlock extends SnowLayerBlock {
	/**
	 * JUDGEMENT is part of each state only because m_7926_ adds it; the constructor then sets it
	 * false in the default state.
	 */
	public static final BooleanProperty JUDGEMENT = BooleanProperty.m_61465_("judgement");

	public VenomBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283889_).m_60918_(SoundType.f_56751_).m_60978_(0.1f).m_60956_(0.85f).m_278166_(PushReaction.DESTROY).m_280170_().m_280574_().m_60955_().m_60971_((bs, br, bp) -> false));
		this.m_49959_(this.m_49966_().m_61124_(JUDGEMENT, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		builder.m_61104_(JUDGEMENT);
	}

	@Override
	public boolean m_6104_(BlockState state, BlockState adjacentBlockState, Direction side) {
		// && binds before ||, so a neighbour of this same block with f_56581_ 5 beside one with 3
		// gives true, while a neighbour with 2 falls through to the parent's check.
		return adjacentBlockState.m_60713_(this) && adjacentBlockState.m_61143_(f_56581_) >= state.m_61143_(f_56581_) || super.m_6104_(state, adjacentBlockState, side);
	}

	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.m_7892_(blockstate, world, pos, entity);
		if (!world.m_5776_()) {
			VenomBlockContactProcedure.execute(entity);
		}
	}

	@Override
	public void m_141947_(Level world, BlockPos pos, BlockState blockstate, Entity entity) {
		super.m_141947_(world, pos, blockstate, entity);
		if (!world.m_5776_()) {
			VenomBlockContactProcedure.execute(entity);
		}
	}

	public boolean m_7420_(BlockState blockstate, BlockGetter world, BlockPos pos) {
		return true;
	}

	public float m_7749_(BlockState blockstate, BlockGetter world, BlockPos pos) {
		return 1.0F;
	}
}
