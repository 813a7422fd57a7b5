/*
 * Routes the user's skill value, taken modulo 50, to one of five barrier skill procedures; any
 * other value resets skill to 0.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SkillsBariBariProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double skill = 0;
		// Modulo 50 lets skill values offset by multiples of 50 map to the same slot, for example
		// 71 to 21; negative values stay negative and reset.
		skill = entity.getPersistentData().m_128459_("skill") % 50;
		if (skill == 21) {
			SkillBarrierCrashProcedure.execute(world, x, y, z, entity);
		} else if (skill == 22) {
			SkillBarrierBullProcedure.execute(world, x, y, z, entity);
		} else if (skill == 23) {
			SkillHomageGodFistProcedure.execute(world, entity);
		} else if (skill == 24) {
			SkillBariBariPistolProcedure.execute(world, x, y, z, entity);
		} else if (skill == 25) {
			SkillBarrierProcedure.execute(world, entity);
		} else {
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}
}
