/*
 * When world.m_5776_() is false, visits each column inside a disc centred on x, z and scans
 * downward from y + 2 for at most 12 blocks. The scan stops at the first block that is f_50354_ or
 * f_50126_. It also stops at the first LiquidBlock, converting it to f_50126_ only if it is
 * f_49990_, or at the first block for which m_46859_ is false and that is not tagged replaceable,
 * turning it into f_50354_ only if its m_60800_ value is in [0, 50).
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;

public class PlaceIceTrailProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double radius = 0;
		double xOffset = 0;
		double zOffset = 0;
		double placeX = 0;
		double placeY = 0;
		double placeZ = 0;
		if (!(world.m_5776_())) {
			// The radius is entity.m_20205_() times 1.25, rounded, with a minimum of 2: 0.6 gives
			// round(0.75) = 1, raised to 2, while 4.0 gives 5.
			radius = Math.max(2L, Math.round(entity.m_20205_() * 1.25));
			xOffset = -1 * radius;
			// Both loops run 2r + 1 times, with offsets from -r to r; r = 2 covers a 5 by 5
			// square.
			for (int index0 = 0; index0 < (int) (radius * 2 + 1); index0++) {
				zOffset = -1 * radius;
				for (int index1 = 0; index1 < (int) (radius * 2 + 1); index1++) {
					// Keeps cells within r + 0.5 of the centre: for r = 2 the limit is 6.25, so
					// offset (2, 1) with 5 passes and (2, 2) with 8 is skipped.
					if (xOffset * xOffset + zOffset * zOffset <= (radius + 0.5) * (radius + 0.5)) {
						placeX = x + xOffset;
						placeZ = z + zOffset;
						placeY = y + 2;
						// Scan downwards for the first liquid or solid block to freeze
						for (int index2 = 0; !(index2 >= 12); index2++) {
							if (!(world.m_8055_(BlockPos.m_274561_(placeX, placeY, placeZ)).m_60734_() == Blocks.f_50354_)) {
								if (!(world.m_8055_(BlockPos.m_274561_(placeX, placeY, placeZ)).m_60734_() == Blocks.f_50126_)) {
									if ((((world.m_8055_(BlockPos.m_274561_(placeX, placeY, placeZ)).m_60734_()) instanceof LiquidBlock))) {
										// Other liquids end the scan unchanged.
										if (world.m_8055_(BlockPos.m_274561_(placeX, placeY, placeZ)).m_60734_() == Blocks.f_49990_) {
											world.m_7731_(BlockPos.m_274561_(placeX, placeY, placeZ), Blocks.f_50126_.m_49966_(), 3);
										}
										break;
									}
									if (!world.m_46859_(BlockPos.m_274561_(placeX, placeY, placeZ))
											&& !world.m_8055_(BlockPos.m_274561_(placeX, placeY, placeZ)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable")))) {
										// A block with a negative m_60800_ value, such as -1, or
										// one of 50 or more is left in place, but the scan still
										// stops on it.
										if (((world.m_8055_(BlockPos.m_274561_(placeX, placeY, placeZ)).m_60800_(world, BlockPos.m_274561_(placeX, placeY, placeZ))) >= 0
												&& (world.m_8055_(BlockPos.m_274561_(placeX, placeY, placeZ)).m_60800_(world, BlockPos.m_274561_(placeX, placeY, placeZ))) < 50)) {
											world.m_7731_(BlockPos.m_274561_(placeX, placeY, placeZ), Blocks.f_50354_.m_49966_(), 3);
										}
										break;
									}
									placeY = placeY - 1;
								} else {
									break;
								}
							} else {
								break;
							}
						}
					}
					// The increments sit outside the disc test, so skipped cells still advance the
					// offsets.
					zOffset = zOffset + 1;
				}
				xOffset = xOffset + 1;
			}
		}
	}
}
