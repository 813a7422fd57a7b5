/*
 * Routes skill modulo 50 to one of six gas skill procedures, for slots 21 to 26, resetting skill
 * to 0 for any other value.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SkillsGasGasProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double skill = 0;
		// Example: a skill of 74 gives 24, which selects the robe fist procedure.
		skill = entity.getPersistentData().m_128459_("skill") % 50;
		if (skill == 21) {
			SkillGasRobeProcedure.execute(world, entity);
		} else if (skill == 22) {
			SkillGastanetProcedure.execute(world, x, y, z, entity);
		} else if (skill == 23) {
			SkillBlueSwordProcedure.execute(world, x, y, z, entity);
		} else if (skill == 24) {
			SkillGasRobeFistProcedure.execute(world, x, y, z, entity);
		} else if (skill == 25) {
			SkillGastilleProcedure.execute(world, x, y, z, entity);
		} else if (skill == 26) {
			SkillAirlessWorldProcedure.execute(world, x, z, entity);
		} else {
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}
}
