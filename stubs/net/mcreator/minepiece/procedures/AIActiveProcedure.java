// Stand-in for the base mod's AIActiveProcedure (not rebuilt here): a base technique or AI step that is not rebuilt; it keeps its signature and does nothing.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.entity.Entity;

public class AIActiveProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
	}
}
