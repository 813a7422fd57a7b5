// Stand-in for the base mod's InsideSolidCalculateProcedure (not rebuilt here): whether a box of the given height and width standing at x, y, z overlaps any solid (occluding) block.
package net.mcreator.minepiece.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class InsideSolidCalculateProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, double height, double width) {
		double h = width / 2;
		for (int bx = (int) Math.floor(x - h); bx <= (int) Math.floor(x + h); bx++)
			for (int by = (int) Math.floor(y); by <= (int) Math.floor(y + height); by++)
				for (int bz = (int) Math.floor(z - h); bz <= (int) Math.floor(z + h); bz++) {
					BlockPos pos = new BlockPos(bx, by, bz);
					if (world.m_8055_(pos).m_60815_())
						return true;
				}
		return false;
	}
}
