// Stand-in for the base mod's Karate7000BrickRoundhouseKickProcedure (not rebuilt here): a base technique or AI step that is not rebuilt; it keeps its signature and does nothing.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.entity.Entity;

public class Karate7000BrickRoundhouseKickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
	}
}
