/*
 * Routes skill modulo 50 to six Loki skill procedures, slots 3 to 5 and 21 to 23, resetting skill
 * to 0 for any other value.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SkillsLokiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double skill = 0;
		// Example: a skill of 53 gives 3, which selects the stomp procedure.
		skill = entity.getPersistentData().m_128459_("skill") % 50;
		if (skill == 3) {
			SkillLokiStompProcedure.execute(world, x, y, z, entity);
		} else if (skill == 4) {
			SkillIronThunderHammerProcedure.execute(world, x, y, z, entity);
		} else if (skill == 5) {
			SkillPrimordialWorldProcedure.execute(world, x, y, z, entity);
		} else if (skill == 21) {
			SkillThunderWorldProcedure.execute(world, entity);
		} else if (skill == 22) {
			SkillRagnaGoArrowProcedure.execute(world, entity);
		} else if (skill == 23) {
			SkillRagnaJinheimProcedure.execute(world, x, y, z, entity);
		} else {
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}
}
