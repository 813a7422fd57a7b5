/*
 * Spreads the mod's venom block around an entity like the snow trail, but wider and deeper: three
 * random points in a disc, each scanned downward for up to ten blocks from two above the given
 * height. An existing venom block gains a layer up to three, a blocked or liquid block ends the
 * scan, and a spot where venom can survive gets a new block whose judgement flag follows the
 * source entity. Block writes happen only when the world is not client side.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModBlocks;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class PlaceVenomTrailProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double radius = 0;
		double angle = 0;
		double dist = 0;
		double px = 0;
		double py = 0;
		double pz = 0;
		if (!world.m_5776_()) {
			// The radius is the entity's width with a floor of 1.5 blocks; a width of 2.0 gives
			// 2.0, while a 0.6-wide entity gets 1.5.
			radius = Math.max(1.5, entity.m_20205_() * 1);
			for (int index0 = 0; index0 < (int) (3); index0++) {
				// random point inside a disc around the entity
				angle = Math.random() * Math.PI * 2;
				// Square-root sampling gives an even spread over the disc, so a draw of 0.36 lands
				// at 0.6 of the radius.
				dist = Math.sqrt(Math.random()) * radius;
				px = x + Math.cos(angle) * dist;
				pz = z + Math.sin(angle) * dist;
				// Over ten steps the scan runs from y+2 down to y-7.
				py = y + 2;
				// scan downwards for existing venom or a spot where venom can be placed
				for (int index1 = 0; index1 < (int) (10); index1++) {
					if (world.m_8055_(BlockPos.m_274561_(px, py, pz)).m_60734_() == MinepieceAllBlueModBlocks.VENOM.get()) {
						// Layers grow only from values under 3, which caps the pile at three; a
						// state with no layers property reads as -1, becomes 0, and the range
						// check below then rejects it.
						if ((getPropertyByName(world.m_8055_(BlockPos.m_274561_(px, py, pz)), "layers") instanceof IntegerProperty _readProp
								? world.m_8055_(BlockPos.m_274561_(px, py, pz)).m_61143_(_readProp)
								: -1) < 3) {
							{
								int _setval = (getPropertyByName(world.m_8055_(BlockPos.m_274561_(px, py, pz)), "layers") instanceof IntegerProperty _readProp2
										? world.m_8055_(BlockPos.m_274561_(px, py, pz)).m_61143_(_readProp2)
										: -1)
										+ 1;
								BlockPos _pos = BlockPos.m_274561_(px, py, pz);
								BlockState _bs = world.m_8055_(_pos);
								Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("layers");
								if (_property instanceof IntegerProperty _integerProp && _integerProp.m_6908_().contains(_setval))
									world.m_7731_(_pos, _bs.m_61124_(_integerProp, _setval), 3);
							}
						}
						// Finding venom ends this point's scan even when the pile is already full.
						break;
					}
					// Non-air blocks outside the replaceable tag and any liquid stop the scan, so
					// nothing is placed beneath or inside them.
					if ((!world.m_46859_(BlockPos.m_274561_(px, py, pz)) && !world.m_8055_(BlockPos.m_274561_(px, py, pz)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable"))))
							|| world.m_8055_(BlockPos.m_274561_(px, py, pz)).m_60734_() instanceof LiquidBlock) {
						break;
					}
					if (MinepieceAllBlueModBlocks.VENOM.get().m_49966_().m_60710_(world, BlockPos.m_274561_(px, py, pz))) {
						// If the venom block defines a boolean judgement property, it is set true
						// when the entity's persistent data has judgement or the entity carries
						// the judgement-of-hell effect; otherwise the plain default state is
						// placed.
						world.m_7731_(BlockPos.m_274561_(px, py, pz), MinepieceAllBlueModBlocks.VENOM.get().m_49965_().m_61081_("judgement") instanceof BooleanProperty booleanProp
								? MinepieceAllBlueModBlocks.VENOM.get().m_49966_().m_61124_(booleanProp,
										(entity.getPersistentData().m_128471_("judgement") || (entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get()))))
								: MinepieceAllBlueModBlocks.VENOM.get().m_49966_(), 3);
						break;
					}
					// No support at this height, so probe one block lower.
					py = py - 1;
				}
			}
		}
	}

	/**
	 * Linear search by name over the state's properties, returning null when the name is absent.
	 */
	private static Property<?> getPropertyByName(BlockState blockstate, String property_name) {
		return blockstate.m_61147_().stream().filter(property -> property.m_61708_().equals(property_name)).findFirst().orElse(null);
	}
}
