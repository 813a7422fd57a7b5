// Stand-in for the base mod's BlockToIceProcedure (not rebuilt here): freezes the water within the entity's persistent
// "BlockRange" (at least 2 blocks) of x, y, z into ice.
package net.mcreator.minepiece.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class BlockToIceProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || world.m_5776_())
			return;
		double range = Math.min(Math.max(entity.getPersistentData().m_128459_("BlockRange"), 2), 16);
		int r = (int) Math.ceil(range);
		for (int dx = -r; dx <= r; dx++)
			for (int dy = -r; dy <= r; dy++)
				for (int dz = -r; dz <= r; dz++) {
					if (dx * dx + dy * dy + dz * dz > range * range)
						continue;
					BlockPos pos = BlockPos.m_274561_(x + dx, y + dy, z + dz);
					if (world.m_8055_(pos).m_60734_() == Blocks.f_49990_)
						world.m_7731_(pos, Blocks.f_50126_.m_49966_(), 3);
				}
	}
}
