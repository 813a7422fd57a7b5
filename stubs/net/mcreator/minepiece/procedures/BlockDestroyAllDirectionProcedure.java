// Stand-in for the base mod's BlockDestroyAllDirectionProcedure (not rebuilt here): breaks every block within the
// entity's persistent "BlockRange" (radius) of x, y, z whose hardness (BlockState#m_60800_, the call
// BlockDestroyAllDirectionProcedureMixin redirects) is from 0 to its persistent "BlockDamage".
package net.mcreator.minepiece.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockDestroyAllDirectionProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || world.m_5776_())
			return;
		double range = Math.min(entity.getPersistentData().m_128459_("BlockRange"), 32);
		double maxHardness = entity.getPersistentData().m_128459_("BlockDamage");
		int r = (int) Math.ceil(range);
		for (int dx = -r; dx <= r; dx++) {
			for (int dy = -r; dy <= r; dy++) {
				for (int dz = -r; dz <= r; dz++) {
					if (dx * dx + dy * dy + dz * dz > range * range)
						continue;
					BlockPos pos = BlockPos.m_274561_(x + dx, y + dy, z + dz);
					BlockState state = world.m_8055_(pos);
					if (state.m_60734_() == Blocks.f_50016_)
						continue;
					float hardness = state.m_60800_(world, pos);
					if (hardness >= 0 && hardness <= maxHardness)
						world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
				}
			}
		}
	}
}
